/*
 * Provides a box's content as a function of BoxScope, Composer and Int. It first calls
 * showDialogWhilePresenting bound to refreshingState, then ScrollableLayout, whose content is a
 * TeamsLazyColumnContent that receives every field here. The class holds no logic of its own: it
 * forwards twenty-four values in a fixed order. The BoxScope and Int arguments go unused.
 */
package app.ui.account

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.LinkedDevice
import app.match.ui.showDialogWhilePresenting
import G.d.a as ScrollableLayout

/**
 * Each parameter is passed straight through. sharedRef is a mutable box held by reference, so a
 * value written into it by the list content is visible to every other holder of the same Ref.
 */
class PullToRefreshContent2(
    private val itemId: Int,
    private val repository: AuthViewModel,
    private val matchViewModel: MatchViewModel,
    private val context: Context,
    private val pullProgress: MutableIntState,
    private val indexState: MutableIntState,
    private val refreshingState: MutableState<Boolean>,
    private val listState: MutableState<LazyListState>,
    private val errorDialogState: MutableState<String?>,
    private val emptyState: MutableState<String?>,
    private val firstTextState: MutableState<String>,
    private val secondTextState: MutableState<String>,
    private val firstFlagState: MutableState<Boolean>,
    private val secondFlagState: MutableState<Boolean>,
    private val thirdFlagState: MutableState<Boolean>,
    private val fourthFlagState: MutableState<Boolean>,
    private val firstCountState: MutableState<Int>,
    private val secondCountState: MutableState<Int>,
    private val fifthFlagState: MutableState<Boolean>,
    private val sixthFlagState: MutableState<Boolean>,
    private val seventhFlagState: MutableState<Boolean>,
    private val deviceState: MutableState<LinkedDevice?>,
    private val selectedIdState: MutableState<Int?>,
    private val sharedRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(
        p1: BoxScope,
        p2: Composer,
        p3: Int,
    ) {
        // Both calls receive p2, so both emit into this same composition, with
        // showDialogWhilePresenting first.
        showDialogWhilePresenting(
            visibleState = refreshingState,
            corner = 64f,
            composer = p2,
            composerKey = 0x36,
        )

        // The arguments are positional, and refreshingState sits after seventhFlagState here
        // rather than where it appears in this constructor. Reordering either side would silently
        // mismatch states of the same type.
        ScrollableLayout(
            androidx.compose.foundation.layout.Y_2.e(androidx.compose.ui.k_2.V, 1.0f),
            null,
            null,
            null,
            androidx.compose.ui.b_2.n,
            null,
            false,
            TeamsLazyColumnContent(
                itemId,
                repository,
                matchViewModel,
                context,
                pullProgress,
                indexState,
                listState,
                errorDialogState,
                emptyState,
                firstTextState,
                secondTextState,
                firstFlagState,
                secondFlagState,
                thirdFlagState,
                fourthFlagState,
                firstCountState,
                secondCountState,
                fifthFlagState,
                sixthFlagState,
                seventhFlagState,
                refreshingState,
                deviceState,
                selectedIdState,
                sharedRef,
            ),
            p2,
            0x30006,
            222,
        )
    }
}
