/*
 * Runs the work a subclass puts in execute() through run(). When execute() throws any Exception,
 * run() passes it to completer.c if a completer was given, and otherwise drops it. Errors that are
 * not Exceptions still propagate.
 */
package app.inappreview;

import com.google.android.gms.tasks.d;

public abstract class GuardedTaskRunnable implements Runnable {
    public final d completer;

    public GuardedTaskRunnable(d completionSource) {
        this.completer = completionSource;
    }

    public abstract void execute();

    @Override // java.lang.Runnable
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            // a failure is handed to the completion source, if there is one
            d completionSource = this.completer;
            if (completionSource != null) {
                completionSource.c(e);
            }
        }
    }

    /**
     * With this constructor completer stays null, so run() catches any Exception from execute()
     * and ends quietly.
     */
    public GuardedTaskRunnable() {
        this.completer = null;
    }
}
