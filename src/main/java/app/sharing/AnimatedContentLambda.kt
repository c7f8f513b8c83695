/*
 * Composes one of two screens as animated content, chosen by kind: the first constructor sets kind
 * 0 and leads to CardTypeScreens.CardTypeList, the second sets kind 1 and leads to
 * MatchUi.EditableItemRow. On each invoke, the current Match2 is taken from sourceRef and the
 * current text from valueState. Two presenter-keyed callbacks are cached through the composer,
 * while the other handlers are built anew. The Boolean argument goes straight through to the
 * chosen screen.
 */
package app.sharing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.CardTypeDraft
import app.card.Match2
import app.card.NamedItem
import app.ui.account.ClubSearchBarContent
import app.match.ui.ShareTemplateActions
import androidx.compose.runtime.snapshots.SnapshotStateList as ItemList

class AnimatedContentLambda : Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {
    /**
     * The first constructor sets this to 0 and the second to 1. invoke treats any value other than
     * 0 like 1.
     */
    val kind: Int
    /**
     * Holds an AuthViewModel when kind is 0 and a NamedItem when kind is 1. invoke casts it by
     * kind, so the pairing set in the constructors must be kept.
     */
    val source: Any
    /**
     * The ref is read on every invoke, not at construction, so the screen sees whatever Match2 it
     * holds at that moment. The same ref is also handed to the handlers built in invoke.
     */
    val sourceRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>
    val params: ItemList<*>
    val callback: Any
    val enabled: Boolean
    val presenter: MatchViewModel
    val valueState: MutableState<String>

    constructor(
        authViewModel: AuthViewModel,
        sourceRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
        itemList: ItemList<*>,
        cardTypeDraft: CardTypeDraft,
        enabled: Boolean,
        matchViewModel: MatchViewModel,
        mutableState: MutableState<String>
    ) {
        kind = 0
        source = authViewModel
        this.sourceRef = sourceRef
        params = itemList
        callback = cardTypeDraft
        this.enabled = enabled
        presenter = matchViewModel
        valueState = mutableState
    }

    /**
     * The BooleanRef is kept whole. invoke reads its element at composition time, and
     * DeleteItemHandler gets the ref itself rather than a copied value.
     */
    constructor(
        sourceRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
        itemList: ItemList<*>,
        namedItem: NamedItem,
        flagRef: kotlin.jvm.internal.Ref.BooleanRef,
        enabled: Boolean,
        matchViewModel: MatchViewModel,
        mutableState: MutableState<String>
    ) {
        kind = 1
        this.sourceRef = sourceRef
        params = itemList
        source = namedItem
        callback = flagRef
        this.enabled = enabled
        presenter = matchViewModel
        valueState = mutableState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(animatedContentScope: AnimatedContentScope, bool: Boolean, composer: Composer, int: Int) {
        // Composer.Empty marks a slot with nothing remembered yet. Both cache checks compare
        // against it by identity.
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                // Throws ClassCastException if sourceRef.element does not hold a Match2 when this
                // content is composed.
                val match = sourceRef.element as Match2
                val value = valueState.value
                // Reuse the remembered callbacks unless the presenter changed.
                composer.H(-1633490746)
                val matchViewModel = presenter
                val presenterChanged = composer.l(matchViewModel)
                val cachedResult = composer.g()
                // A new ResultCallback is built and stored when the presenter check is true or the
                // slot still holds Composer.Empty. Otherwise the stored one is reused, so
                // the same object is passed on between calls.
                val onResult = if (presenterChanged || cachedResult === empty) {
                    // This branch passes 0 as the first argument and the kind 1 branch passes 1.
                    // Apart from that, the two are built the same way.
                    val created = ResultCallback(0, matchViewModel, valueState)
                    composer.w(created)
                    created as Function1<String, Unit>
                } else {
                    cachedResult as Function1<String, Unit>
                }
                composer.v()
                // A second check, opened with the same number, guards onClear by the same rule.
                // Both callbacks are therefore rebuilt together whenever the presenter check is
                // true.
                composer.H(-1633490746)
                val presenterChangedAgain = composer.l(matchViewModel)
                val cachedClear = composer.g()
                val onClear = if (presenterChangedAgain || cachedClear === empty) {
                    val created = ClearSearchAction(matchViewModel, valueState, 0)
                    composer.w(created)
                    created as () -> Unit
                } else {
                    cachedClear as () -> Unit
                }
                composer.v()
                // Unlike onResult and onClear, ShareTemplateActions and UiEventHandler are created
                // anew on every invoke.
                val shareTemplateActions = ShareTemplateActions(sourceRef, matchViewModel, valueState, 3)
                val uiEventHandler = UiEventHandler(sourceRef, params, matchViewModel, 0)
                Match2.Companion
                // Only bits 4 to 6 of int survive the shift and mask, landing in bits 19 to 21.
                // For int = 32, 32 shl 15 = 1048576, which lies inside 3670016, giving 4544 or
                // 1048576 = 1053120. For int = 128 the shifted bit 4194304 falls outside the mask,
                // so the result stays 4544.
                CardTypeScreens.CardTypeList(
                    source as AuthViewModel,
                    match,
                    params,
                    callback as CardTypeDraft,
                    enabled,
                    value,
                    bool,
                    onResult,
                    onClear,
                    shareTemplateActions,
                    uiEventHandler,
                    composer,
                    4544 or (int shl 15 and 3670016)
                )
            }
            else -> {
                // This is the same cast as in the kind 0 branch: an element that is not a Match2
                // throws ClassCastException here.
                val match = sourceRef.element as Match2
                val flagRef = callback as kotlin.jvm.internal.Ref.BooleanRef
                // The flag is copied once, so EditableItemRow gets its value as it is now while
                // DeleteItemHandler keeps the live ref.
                val flag: Boolean = flagRef.element
                val value = valueState.value
                composer.H(-1633490746)
                val matchViewModel = presenter
                val presenterChanged = composer.l(matchViewModel)
                val cachedResult = composer.g()
                val onResult = if (presenterChanged || cachedResult === empty) {
                    val created = ResultCallback(1, matchViewModel, valueState)
                    composer.w(created)
                    created as Function1<String, Unit>
                } else {
                    cachedResult as Function1<String, Unit>
                }
                composer.v()
                composer.H(-1633490746)
                val presenterChangedAgain = composer.l(matchViewModel)
                val cachedClear = composer.g()
                val onClear = if (presenterChangedAgain || cachedClear === empty) {
                    val created = ClearSearchAction(matchViewModel, valueState, 1)
                    composer.w(created)
                    created as () -> Unit
                } else {
                    cachedClear as () -> Unit
                }
                composer.v()
                val clubSearchBarContent = ClubSearchBarContent(
                    sourceRef,
                    params,
                    matchViewModel,
                    valueState
                )
                val deleteItemHandler = DeleteItemHandler(
                    sourceRef,
                    params,
                    matchViewModel,
                    flagRef,
                    1
                )
                Match2.Companion
                // This uses the same bit move as the kind 0 call, with 568 as the fixed part. For
                // int = 16, the shift gives 524288, so the flags become 568 or 524288 = 524856.
                MatchUi.EditableItemRow(
                    match,
                    params,
                    source as NamedItem,
                    flag,
                    enabled,
                    value,
                    bool,
                    onResult,
                    onClear,
                    clubSearchBarContent,
                    deleteItemHandler,
                    composer,
                    568 or (int shl 15 and 3670016)
                )
            }
        }
    }
}
