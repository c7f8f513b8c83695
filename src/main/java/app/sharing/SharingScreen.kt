package app.sharing

import androidx.compose.runtime.MutableState

/**
 * The link share wizard's two helpers that TemplateSelectHandler calls once a template is chosen.
 * RunCheckAction and ContentUpdater call the same pair (as isExpanded and processWizard) with the
 * same forty-one wizard states, a step and a flag.
 */
object SharingScreen {
    /** Whether the wizard flag is set (a selection is pending). */
    fun isSet(state: MutableState<Boolean>): Boolean = state.value

    /**
     * Moves the wizard on to the given step (the states, then the step and a flag). The wizard screen
     * whose states these are is not in the tree, and no caller tells which state holds the step
     * or what a step change sets, so for now it changes nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    fun applySelection(vararg wizardStates: Any?) = Unit
}
