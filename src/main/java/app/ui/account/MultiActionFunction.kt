package app.ui.account

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// Shared no-argument action; kind picks which one runs. Only ScorePointsCard's kind 11 is built in
// the app (the other kinds' callers are left out).
class MultiActionFunction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // ScorePointsCard's second action: the edited name (third) and points (fourth) go to
            // onRename (first); second is the score type's normalized name the card was built for.
            11 -> (first as (String, Any?) -> Unit)(
                (third as MutableState<String>).value,
                (fourth as MutableIntState).intValue,
            )
        }
    }
}
