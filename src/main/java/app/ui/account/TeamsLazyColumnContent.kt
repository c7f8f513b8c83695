/*
 * Fills a LazyListScope with one lazy item per row, each built from a helper class that receives
 * the MutableState it edits together with itemCount. The editing rows and SaveButtonItem hold the
 * same state objects, and selectedIndex is shared between RefreshLinkingPinItem and the save
 * button. teamSelection is a mutable reference handed to RecommendedTemplateItem. Items are added
 * in three styles: casting a helper object to the composable item lambda, calling Content() inside
 * with(...), or calling the helper directly inside an item block.
 */
package app.ui.account

import nl.lanlano.whistle.R
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.a
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

    /**
     * Builds the lazy column of a TV's settings (DeviceDetailScreen). Entries are added in a fixed
     * order, and that order is the display order.
     */
    class TeamsLazyColumnContent(
        private val columnCount: Int,
        private val navigator: AuthViewModel,
        private val screenState: MatchViewModel,
        private val context: Context,
        private val itemCount: MutableIntState,
        private val selectedIndex: MutableIntState,
        private val newPinDialogVisible: MutableState<Boolean>,
        private val removePinDialogVisible: MutableState<Boolean>,
        private val protectSettings: MutableState<Boolean>,
        private val useShowCards: MutableState<Boolean>,
        private val useShowCardCountdown: MutableState<Boolean>,
        private val useSoundWarning: MutableState<Boolean>,
        private val recommendedTemplateName: MutableState<String?>,
        private val autoUnlink: MutableState<Boolean>,
        private val alwaysAskLinkingPin: MutableState<Boolean>,
        private val forceUnlink: MutableState<Boolean>,
        private val showLinkingPin: MutableState<Boolean>,
        private val tickerDialogVisible: MutableState<Boolean>,
        private val tickerText: MutableState<String>,
        private val isSaving: MutableState<Boolean>,
        private val showResult: MutableState<Boolean>,
        private val settingsPin: MutableState<String>,
        private val recommendedTemplate: MutableState<String?>,
        private val teamSelection: kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>
    ) : Function1<LazyListScope, Unit>
    {
        /**
         * Silences warnings for the casts below to the composable item lambda type.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(contents: LazyListScope)
        {
            // The status row exists only while itemCount is positive, so with itemCount 0 the
            // first entry shown is the PIN setting.
            if (itemCount.intValue > 0)
            {
                contents.item(content = StatusItemContent(itemCount) as @Composable LazyItemScope.() -> Unit)
            }

            // The PIN row drives the new-PIN dialog flag, the remove-PIN dialog flag and the
            // protectSettings flag.
            contents.item(content = PinSettingItem(context, newPinDialogVisible, removePinDialogVisible, protectSettings, itemCount) as @Composable LazyItemScope.() -> Unit)

            // CardsSection is used twice: here with useShowCards and its default labels, and below
            // with useShowCardCountdown and explicit label and subtitle resources.
            contents.item { with(CardsSection(itemCount, useShowCards, context)) { Content() } }

            contents.item { with(CardsSection(itemCount, useShowCardCountdown, context, R.string.mobile_account_tv_settings_show_card_countdown_label,
                R.string.mobile_account_tv_settings_show_card_countdown_label_subtitle)) { Content() } }

            contents.item(content = SoundWarningItem(itemCount, useSoundWarning, context) as @Composable LazyItemScope.() -> Unit)

            // RecommendedTemplateItem gets recommendedTemplateName, while the save button also
            // receives recommendedTemplate.
            contents.item { RecommendedTemplateItem(teamSelection, itemCount, recommendedTemplateName) }

            // AutoUnlinkItem is invoked with this item's LazyItemScope as its receiver.
            contents.item { AutoUnlinkItem(itemCount, autoUnlink, context).invoke(this) }

            contents.item(content = AlwaysAskPinItem(itemCount, alwaysAskLinkingPin, context) as @Composable LazyItemScope.() -> Unit)

            // selectedIndex is the same state object the save button receives, so this row and the
            // save step see one value.
            contents.item(content = RefreshLinkingPinItem(itemCount, selectedIndex) as @Composable LazyItemScope.() -> Unit)

            contents.item { ForceLinkingItem(itemCount, forceUnlink, context) }

            contents.item { LinkingPinItem(itemCount, showLinkingPin, context) }

            // The ticker row gets both tickerDialogVisible and tickerText, while the save button
            // receives tickerText but not tickerDialogVisible.
            contents.item { with(TickerTapeItem(itemCount, tickerDialogVisible, tickerText)) { Content() } }

            // The save button receives the same MutableState instances as the items above, such as
            // useShowCards and useSoundWarning, so edits made in those items are what it sees.
            contents.item(content = SaveButtonItem(columnCount, navigator, screenState, itemCount, selectedIndex, isSaving, showResult, protectSettings, settingsPin, useShowCards, useShowCardCountdown, useSoundWarning, recommendedTemplateName, recommendedTemplate, autoUnlink, alwaysAskLinkingPin, forceUnlink, showLinkingPin, tickerText) as @Composable LazyItemScope.() -> Unit)
        }
    }
