/*
 * Handles a settings switch picked by kind. Kind 0 clears the shared states and passes flagState
 * and sizeState to MatchStorageUtils.checkWearCapability; kind 1 switches score types, and any
 * other kind switches card types. Both switch branches flip flagState, load defaults into the
 * MatchSettings in dataHolder when turned on, mark it changed and copy the list size into
 * sizeState.
 */
package app.ui.account

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import app.card.Match2 as MatchSettings
import app.common.MatchStorageUtils

import nl.lanlano.whistle.R

class ToggleSectionAction(
    val context: Context,
    val flagState: MutableState<Boolean?>,
    val dataHolder: MutableState<Any>,
    val sizeState: MutableIntState,
    val kind: Int
) : () -> Unit {
    /**
     * Builds a kind 0 instance; here sizeState comes second, unlike in the primary constructor.
     */
    constructor(
        context: Context,
        sizeState: MutableIntState,
        flagState: MutableState<Boolean?>,
        dataHolder: MutableState<Any>
    ) : this(context, flagState, dataHolder, sizeState, 0)

    override fun invoke() {
        when (kind) {
            0 -> reset()
            1 -> toggleScoreTypes()
            else -> toggleCards()
        }
    }

    private fun toggleScoreTypes() {
        // The !! throws while flagState is null, as reset() leaves it, and the casts need
        // dataHolder to hold a MatchSettings.
        flagState.value = !flagState.value!!
        // The template (Match2) keeps no score-type flag: the switch's state is flagState alone.
        if (flagState.value == true) (dataHolder.value as MatchSettings).resetScoreTypes(context.getString(R.string.generic_scoretype))
        (dataHolder.value as MatchSettings).changed = true
        // Turning the switch off leaves scoreTypes untouched, so sizeState keeps reporting its
        // current count.
        sizeState.intValue = (dataHolder.value as MatchSettings).scoreTypes.size
    }

    private fun toggleCards() {
        flagState.value = !flagState.value!!
        (dataHolder.value as MatchSettings).cardTypesEnabled = flagState.value == true
        if (flagState.value == true) {
            (dataHolder.value as MatchSettings).setDefaultCardTypes(
                true,
                context.getString(R.string.generic_card_green_1),
                context.getString(R.string.generic_card_green_2),
                context.getString(R.string.generic_card_yellow_2),
                context.getString(R.string.generic_card_yellow_4),
                context.getString(R.string.generic_card_yellow_5),
                context.getString(R.string.generic_card_yellow_10),
                context.getString(R.string.generic_card_red)
            )
        }
        (dataHolder.value as MatchSettings).changed = true
        sizeState.intValue = (dataHolder.value as MatchSettings).cardTypes.size
    }

    private fun reset() {
        // After this, dataHolder holds false, so kinds 1 and 2 throw at their casts until a
        // MatchSettings is stored again.
        dataHolder.value = false
        flagState.value = null
        MatchStorageUtils.checkWearCapability(context, flagState, sizeState)
    }
}
