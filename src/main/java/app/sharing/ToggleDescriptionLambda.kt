package app.sharing

// Semantics for a boolean toggle: sets the on/off label
internal class ToggleDescriptionLambda(
    private val context: android.content.Context,
    private val state: androidx.compose.runtime.MutableState<Boolean>,
    private val kind: Int
) : Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, kotlin.Unit> {
    override fun invoke(props: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        // Every kind reads state.value directly.
        val isOn = state.value
        val stringRes = if (isOn) nl.lanlano.whistle.R.string.generic_on
                        else nl.lanlano.whistle.R.string.generic_off
        // The semantics label is the localized on or off string, so it follows the app language.
        val label = context.getString(stringRes)
        Q0.s_2.f(props, label)
    }
}
