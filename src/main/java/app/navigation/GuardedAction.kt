/*
 * Wraps a callback that runs only if isBlocked was false at construction.
 */
package app.navigation

class GuardedAction(
    val isBlocked: Boolean,
    val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!isBlocked) {
            action()
        }
    }
}
