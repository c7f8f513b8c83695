package app.dispatch

import android.os.Handler

/**
 * A dispatcher that runs its work on an Android Handler; ClickActionHandler's mode 4 takes a
 * posted Runnable back off that handler when the waiting coroutine is cancelled.
 */
interface HandlerDispatcher {
    val handler: Handler
}
