/*
 * Bundles a large set of captured refs, states and objects into an (Int, Boolean) callback. When
 * called, it hands all of them plus the two arguments to SharingScreen.applySelection. Every Ref
 * and MutableState is shared with whoever built this object, so applySelection reads the caller's
 * latest values, and anything it changes through them is visible to that caller. None of the
 * object's own properties can be reassigned, so it carries no state beyond what those shared
 * holders contain.
 */
package app.sharing

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.NamedItem
import app.prefs.AppPreferences
import kotlinx.coroutines.CoroutineScope

/**
 * Arguments reach applySelection purely by position, so the property order here must line up with
 * its parameter list. 41 values are captured besides kind, and any new one must be added to both
 * call branches at the matching place. The ObjectRef fields hold Any? elements that are read at
 * call time rather than fixed at construction. pageState, checkedState and colorState are
 * star-projected, so through this type their values read as Any? and cannot be assigned.
 */
class ContentUpdater(
    val homeRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val awayRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val scoreRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val minuteRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val linkRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val context: Context,
    val sharePresenter: MatchViewModel,
    val titleRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val subtitleRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val urlRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val imageRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val flagRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val textState: MutableState<String>,
    val visibleState: MutableState<Boolean>,
    val enabledState: MutableState<Boolean>,
    val dialogRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val listRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
    val resultState: MutableState<List<NamedItem>>,
    val queryState: MutableState<String>,
    val selectionState: MutableState<NamedItem?>,
    val pageState: MutableState<*>,
    val coroutineScope: CoroutineScope,
    val launcher: AppPreferences,
    val dismissState: MutableState<String>,
    val onAction: Function5<String, Boolean, Boolean, Boolean, String, Unit>,
    val expandedState: MutableState<Boolean>,
    val stateHolder: AuthViewModel,
    val callbackRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val focusState: MutableState<Boolean>,
    val hoverState: MutableState<Boolean>,
    val pressedState: MutableState<Boolean>,
    val checkedState: MutableState<*>,
    val sizeState: MutableState<Int>,
    val offsetState: MutableState<Int>,
    val indexState: MutableIntState,
    val heightState: MutableState<Int>,
    val widthState: MutableState<Int>,
    val timeState: MutableLongState,
    val colorState: MutableState<*>,
    val kind: Int
) : Function2<Int, Boolean, Unit> {
    // Both variants forward every captured value to the same handler.
    override fun invoke(p1: Int, p2: Boolean) {
        // Any Int is accepted, including negatives or values above 1, because the else branch
        // covers everything but 0.
        when (kind) {
            // Neither branch reads p1 or p2 itself. In both, they are appended after colorState as
            // the 42nd and 43rd arguments.
            0 -> SharingScreen.applySelection(
                homeRef,
                awayRef,
                scoreRef,
                minuteRef,
                linkRef,
                context,
                sharePresenter,
                titleRef,
                subtitleRef,
                urlRef,
                imageRef,
                flagRef,
                textState,
                visibleState,
                enabledState,
                dialogRef,
                listRef,
                loadingState,
                errorState,
                resultState,
                queryState,
                selectionState,
                pageState,
                coroutineScope,
                launcher,
                dismissState,
                onAction,
                expandedState,
                stateHolder,
                callbackRef,
                focusState,
                hoverState,
                pressedState,
                checkedState,
                sizeState,
                offsetState,
                indexState,
                heightState,
                widthState,
                timeState,
                colorState,
                p1,
                p2
            )
            else -> SharingScreen.applySelection(
                homeRef,
                awayRef,
                scoreRef,
                minuteRef,
                linkRef,
                context,
                sharePresenter,
                titleRef,
                subtitleRef,
                urlRef,
                imageRef,
                flagRef,
                textState,
                visibleState,
                enabledState,
                dialogRef,
                listRef,
                loadingState,
                errorState,
                resultState,
                queryState,
                selectionState,
                pageState,
                coroutineScope,
                launcher,
                dismissState,
                onAction,
                expandedState,
                stateHolder,
                callbackRef,
                focusState,
                hoverState,
                pressedState,
                checkedState,
                sizeState,
                offsetState,
                indexState,
                heightState,
                widthState,
                timeState,
                colorState,
                p1,
                p2
            )
        }
    }
}
