package app.ui.account

import kotlinx.coroutines.delay

/**
 * Launched by SignUpResultHandler once the activation answer is shown: after the message has been
 * read for a while, the screen moves on.
 */
class KitchenSinkRepository(private val callback: () -> Unit) {
    suspend operator fun invoke() {
        delay(2000L)
        callback()
    }
}
