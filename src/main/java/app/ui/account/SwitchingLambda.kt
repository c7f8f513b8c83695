/*
 * Launches at most one coroutine job for a map host view and records that job in a shared state,
 * so later calls reuse the first launch. The constructor fixes type at 6 and places the scope,
 * a0_2, composition holder and w_2 values in slots three to six. The job state and content state
 * go in the first two slots, and invoke reads each slot back in the same positions.
 */
package app.ui.account

import android.content.Context
import android.util.Log
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.U4_2
import androidx.compose.material3.t1_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import nl.lanlano.whistle.R
import app.animation.trimmedLength
import app.auth2.AuthViewModel
import app.auth2.forgetPasswordUpdate
import app.auth2.MatchViewModel
import app.auth2.TvMatchViewModel
import app.builder.ArgumentBuilder
import app.card.Card
import app.card.VibrationPatterns
import app.compose2.CardsState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.coroutines.CoroutineLauncher
import app.maps.MapHostView
import app.navgraph.NavArgumentSpec
import app.navgraph.NavArgumentType
import app.navgraph.NavController
import app.navgraph.NavGraphBuilder
import app.navgraph.NavTypeDefaults
import app.navgraph.NavValueType
import app.navigation.ComposableRouteContent
import app.navigation.HistoryRouteContent
import app.navigation.RouteContentSimple
import app.navigation.RouteContentWithBackStack
import app.navigation.RouteContentWithScope
import app.navigation.SharingLinkingRouteContent
import app.navigation.TemplateNavContent
import app.prefs.AppPreferences
import app.runtime.CompositionHolder
import app.scope.AppScope
import app.state.ItemList
import app.text.FontLoader
import app.util.ValueRef
import com.google.maps.android.compose.a0_2
import com.google.maps.android.compose.s_2
import com.google.maps.android.compose.w_2
import kotlinx.coroutines.Job
import java.util.Locale
import java.util.regex.Pattern

/**
 * Shared one-argument lambda; [type] selects which body runs, and each constructor
 * stores its captured values in the slots that body reads.
 */
class SwitchingLambda : Function1<Any?, Any?> {
    /**
     * Only the shown constructor sets this, always to 6, and invoke has only an else branch, so
     * every instance runs the map body.
     */
    val type: Int
    /**
     * Holds the state that invoke uses as the job slot; a non-null value there means the launch
     * already happened.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?

    constructor(
        coroutineScope: AppScope,
        compositionContext: a0_2,
        parentComposition: CompositionHolder,
        mapSettings: w_2,
        jobState: MutableState<*>,
        contentState: MutableState<*>
    ) {
        type = 6
        third = coroutineScope
        fourth = compositionContext
        fifth = parentComposition
        sixth = mapSettings
        // The states fill the first two slots, matching the casts in invoke.
        first = jobState
        second = contentState
    }

    override fun invoke(p1: Any?): Any? {
        when (type) {
            else -> {
                // Any argument other than a MapHostView throws ClassCastException.
                val mapView = p1 as MapHostView
                val coroutineScope = third as AppScope
                val compositionContext = fourth as a0_2
                val parentComposition = fifth as CompositionHolder
                val mapSettings = sixth as w_2
                val map = first as MutableState<Job?>
                val content = second as MutableState<*>
                // start the map subcomposition only once
                if (map.value == null) {
                    // The content must hold a two-argument function when the launch happens; it is
                    // read only then.
                    val value = content.value as Function2<*, *, *>
                    // The job is stored back into the shared state, so a second call sees a
                    // non-null value and skips launching.
                    map.value = CoroutineLauncher.launch(coroutineScope, null, s_2(mapView, mapSettings, parentComposition, compositionContext, value, null), 1)
                }
                // Returns Unit whether or not a job was launched.
                return Unit
            }
        }
    }
}
