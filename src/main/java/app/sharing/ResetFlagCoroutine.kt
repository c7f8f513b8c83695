package app.sharing

// Waits for the given delay, then sets the state to false
internal suspend fun resetFlag(delayMs: Long, state: androidx.compose.runtime.MutableState<Boolean>) {
    // If cancelled during the delay, the state is never set to false.
    kotlinx.coroutines.delay(delayMs)
    state.value = false
}
