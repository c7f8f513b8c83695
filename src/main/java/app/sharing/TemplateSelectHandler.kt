/*
 * Applies a chosen template as the live match when the handler is invoked with a Match2. The
 * template takes over matchState but inherits the previous match's stadium and cards. It also
 * receives the view model's NTP offset, localized default card types and the stored object
 * version. The handler then updates the server copy when a shared match has a code, shares the
 * match and sets templateChosen. If selectionPending is set, it forwards everything to
 * SharingScreen.applySelection. The preferences, callback, scope, int and long states and the
 * numbered states and refs are used only in that forwarding call.
 */
package app.sharing

class TemplateSelectHandler(
    val preferences: app.prefs.AppPreferences,
    val viewModel: app.auth2.AuthViewModel,
    val matchViewModel: app.auth2.MatchViewModel,
    val context: android.content.Context,
    val intState: androidx.compose.runtime.MutableIntState,
    val longState: androidx.compose.runtime.MutableLongState,
    val templateChosen: androidx.compose.runtime.MutableState<kotlin.Boolean>,
    val selectionPending: androidx.compose.runtime.MutableState<kotlin.Boolean>,
    val firstState: androidx.compose.runtime.MutableState<*>,
    val secondState: androidx.compose.runtime.MutableState<*>,
    val thirdState: androidx.compose.runtime.MutableState<*>,
    val fourthState: androidx.compose.runtime.MutableState<*>,
    val fifthState: androidx.compose.runtime.MutableState<*>,
    val sixthState: androidx.compose.runtime.MutableState<*>,
    val seventhState: androidx.compose.runtime.MutableState<*>,
    val eighthState: androidx.compose.runtime.MutableState<*>,
    val ninthState: androidx.compose.runtime.MutableState<*>,
    val selectionState: androidx.compose.runtime.MutableState<kotlin.Boolean>,
    val tenthState: androidx.compose.runtime.MutableState<*>,
    val eleventhState: androidx.compose.runtime.MutableState<*>,
    val twelfthState: androidx.compose.runtime.MutableState<*>,
    val thirteenthState: androidx.compose.runtime.MutableState<*>,
    val fourteenthState: androidx.compose.runtime.MutableState<*>,
    val fifteenthState: androidx.compose.runtime.MutableState<*>,
    val sixteenthState: androidx.compose.runtime.MutableState<*>,
    val seventeenthState: androidx.compose.runtime.MutableState<*>,
    val eighteenthState: androidx.compose.runtime.MutableState<*>,
    val callback: kotlin.jvm.functions.Function5<*, *, *, *, *, *>,
    val titleRef: kotlin.jvm.internal.Ref.ObjectRef<androidx.compose.runtime.MutableState<kotlin.String>>,
    val secondRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val thirdRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val fourthRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val fifthRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val sixthRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val seventhRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val eighthRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val ninthRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val tenthRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val eleventhRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val twelfthRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val thirteenthRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val coroutineScope: kotlinx.coroutines.CoroutineScope
) : (app.card.Match2) -> kotlin.Unit {

    // title!! throws for a template without a title before any state is changed, so the current
    // match stays as it was.
    override fun invoke(selectedTemplate: app.card.Match2) {
        matchViewModel.statusText = selectedTemplate.title!!
        // The match the template replaces: its home team name (stadium) and its cards carry over.
        val replacedMatch = matchViewModel.matchState
        // Reading replacedMatch before this reassignment keeps the old stadium and cards reachable
        // for the copies below.
        matchViewModel.matchState = selectedTemplate
        selectedTemplate.stadium = replacedMatch.stadium
        matchViewModel.matchState.cards = replacedMatch.cards
        // The offset is taken from the view model at selection time, not from either match object.
        matchViewModel.matchState.ntpOffsetLocal = matchViewModel.ntpOffset
        // Passes the signed-in flag and seven labels read from resources through context: two
        // green, four yellow and one red card.
        matchViewModel.matchState.setDefaultCardTypes(matchViewModel.isSignedIn,
            context.getString(nl.lanlano.whistle.R.string.generic_card_green_1),
            context.getString(nl.lanlano.whistle.R.string.generic_card_green_2),
            context.getString(nl.lanlano.whistle.R.string.generic_card_yellow_2),
            context.getString(nl.lanlano.whistle.R.string.generic_card_yellow_4),
            context.getString(nl.lanlano.whistle.R.string.generic_card_yellow_5),
            context.getString(nl.lanlano.whistle.R.string.generic_card_yellow_10),
            context.getString(nl.lanlano.whistle.R.string.generic_card_red))
        // The match object's version (m1) is the one kept in the preferences.
        matchViewModel.matchState.objectVersion = viewModel.getAppDataRepository().getAppData().settings.matchObjectVersion
        // The server's copy is updated only for a match shared under a match code, as at the match's end
        // (MatchEventHandler).
        val sharing = viewModel.getAppDataRepository().sharingLinkingMatch
        // A null matchCode skips the server update even when sharingMatch is true; login, a code
        // and sharingMatch must all hold.
        val v = sharing.matchCode
        // matchState is turned into a string only after every field above is set, so the update
        // carries the new stadium, cards, offset, card types and period.
        if (viewModel.getAppDataRepository().isLoggedIn && v != null && sharing.sharingMatch) {
            // The update sends matchState.toString() tagged "TEMPLATECHANGE"; shareMatch below
            // runs whether or not this update was made.
            viewModel.updateMatch(matchViewModel, v, matchViewModel.matchState.toString(), "TEMPLATECHANGE")
        }
        matchViewModel.shareMatch(viewModel, "RecommendedTemplateSelect")
        // templateChosen is set after sharing, whether or not the pending selection is applied
        // next.
        templateChosen.value = true
        // applySelection runs only while SharingScreen.isSet reports selectionPending as set; the
        // trailing 2 and false are passed as given.
        if (SharingScreen.isSet(selectionPending)) {
            SharingScreen.applySelection(
                titleRef, secondRef, thirdRef, fourthRef, fifthRef, context, matchViewModel, sixthRef, seventhRef,
                eighthRef, ninthRef, tenthRef, firstState, secondState, thirdState, eleventhRef, twelfthRef,
                fourthState, fifthState, sixthState, seventhState, eighthState, ninthState, coroutineScope,
                preferences, selectionState, callback, tenthState, viewModel, thirteenthRef, eleventhState,
                twelfthState, thirteenthState, selectionPending, fourteenthState, fifteenthState, intState,
                sixteenthState, seventeenthState, longState, eighteenthState, 2, false
            )
        }
    }

}
