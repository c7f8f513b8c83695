/*
 * A no-argument function object whose invoke branches on an integer kind and forwards the three
 * stored values to one of two calls. Kind 10 passes n5_2.Settled, principal and two Function1
 * values to m5_2. Every other kind, including the 11 set by the public constructor, passes
 * principal's d field, secondary and tertiary to v_2.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.account

import android.content.Context
import android.content.Intent
import androidx.compose.material3.Q5_2
import androidx.compose.material3.c
import androidx.compose.material3.i1_2
import androidx.compose.material3.m5_2
import androidx.compose.material3.n5_2
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.navigation.DismissSheetContinuation
import app.sharing.TemplateSelectHandler
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.auth2.TvMatchViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.lanlano.whistle.R

/**
 * Every branch casts the untyped fields back to the types its call expects, so a mismatched kind
 * and argument set fails with a ClassCastException when invoked.
 */
@Suppress("UNCHECKED_CAST")
class CallbackAction private constructor(
    private val kind: Int,
    private val principal: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
) : () -> Any? {
    /**
     * This constructor fixes kind at 11, which invoke sends to the else branch.
     */
    constructor(
        mapNode: com.google.maps.android.compose.u_2,
        content: Function2<*, *, *>,
        extra: Any?,
    ) : this(11, mapNode, content, extra)

    /**
     * The result of the chosen call is returned unchanged.
     */
    override fun invoke(): Any? = when (kind) {
        10 -> m5_2(
            n5_2.Settled,
            principal as d1.b_2,
            secondary as Function1<*, *>,
            tertiary as Function1<*, *>,
        )
        else -> {
            com.google.maps.android.compose.v_2(
                (principal as com.google.maps.android.compose.u_2).d,
                secondary as Function2<*, *, *>,
                tertiary,
            )
        }
    }
}
