package app.ui.account

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.a
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

    /**
     * Builds the lazy column contents. Entries are added in a fixed order, and that order is the
     * display order.
     */
    class TeamsLazyColumnContent(
        private val columnCount: Int,
        private val navigator: AuthViewModel,
        private val screenState: MatchViewModel,
        private val context: Context,
        private val itemCount: MutableIntState,
        private val selectedIndex: MutableIntState,
        private val homeTeamName: MutableState<Any?>,
        private val awayTeamName: MutableState<Any?>,
        private val matchDate: MutableState<Any?>,
        private val homeTeam: MutableState<Any?>,
        private val awayTeam: MutableState<Any?>,
        private val venue: MutableState<Any?>,
        private val isEditing: MutableState<Any?>,
        private val teamPicker: MutableState<Any?>,
        private val dateField: MutableState<Any?>,
        private val scoreA: MutableState<Any?>,
        private val scoreB: MutableState<Any?>,
        private val notes: MutableState<Any?>,
        private val isSaved: MutableState<Any?>,
        private val penalties: MutableState<Any?>,
        private val isValid: MutableState<Any?>,
        private val startTime: MutableState<Any?>,
        private val endTime: MutableState<Any?>,
        private val teamSelection: kotlin.jvm.internal.Ref.ObjectRef<Any?>
    ) : Function1<LazyListScope, Unit>
    {
        override fun invoke(contents: LazyListScope)
        {
            // The status entry is only added when itemCount is above 0. Every other entry is
            // always added.
            if (itemCount.intValue > 0)
            {
                // Keep each numeric argument paired with its item when moving entries.
                contents.a(h0.a_2(350653261, StatusItemContent(itemCount), true))
            }

            contents.a(h0.a_2(-2040435598, UiEventHandler(context, homeTeamName, awayTeamName, matchDate, itemCount), true))

            contents.a(h0.a_2(440450857, CardsSection(itemCount, homeTeam, context), true))

            contents.a(h0.a_2(-1501658198, CardTimerItem(itemCount, awayTeam, context), true))

            contents.a(h0.a_2(851200043, SoundWarningItem(itemCount, venue, context), true))

            contents.a(h0.a_2(-1090909012, RecommendedTemplateItem(teamSelection, itemCount, isEditing), true))

            contents.a(h0.a_2(1261949229, AutoUnlinkItem(itemCount, teamPicker, context), true))

            contents.a(h0.a_2(-680159826, AlwaysAskPinItem(itemCount, dateField, context), true))

            contents.a(h0.a_2(1672698415, RefreshLinkingPinItem(itemCount, selectedIndex), true))

            contents.a(h0.a_2(-269410640, ForceLinkingItem(itemCount, scoreA, context), true))

            contents.a(h0.a_2(2083447601, LinkingPinItem(itemCount, scoreB, context), true))

            contents.a(h0.a_2(-804053653, TickerTapeItem(itemCount, notes, isSaved), true))

            // The save button receives the same MutableState instances as the items above, such as
            // homeTeam and venue, so edits made in those items are what it sees.
            contents.a(h0.a_2(1548804588, SaveButtonItem(columnCount, navigator, screenState, itemCount, selectedIndex, penalties, isValid, matchDate, startTime, homeTeam, awayTeam, venue, isEditing, endTime, teamPicker, dateField, scoreA, scoreB, isSaved), true))
        }
    }
