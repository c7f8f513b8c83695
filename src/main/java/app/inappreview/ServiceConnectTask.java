/*
 * Registers one pending call on a ServiceConnectionManager and asks it to connect for a
 * ServiceRequest, all inside the manager's lock so the call list and count change together. An
 * exception from execute() goes to the completer passed to the parent.
 */
package app.inappreview;

import app.listeners.CompletionListener;
import app.review.ServiceRequest;

import com.google.android.gms.tasks.d;

public final class ServiceConnectTask extends GuardedTaskRunnable {
    public final ServiceConnectionManager connection;
    public final d pendingTask;
    public final ServiceRequest request;

    public ServiceConnectTask(ServiceConnectionManager serviceConnectionManager, d completionSource, d task, ServiceRequest serviceRequest) {
        super(completionSource);
        this.pendingTask = task;
        this.request = serviceRequest;
        this.connection = serviceConnectionManager;
    }

    @Override // app.inappreview.GuardedTaskRunnable
    public final void execute() {
        synchronized (this.connection.lock) {
            this.connection.pendingTasks.add(this.pendingTask);
            this.pendingTask.a.a(new CompletionListener(9, this.connection, this.pendingTask));
            // getAndIncrement records this call as a user of the connection, and
            // ServiceCleanupTask kind 0 later decrements it. A prior count above zero only logs,
            // and connect is still called in either case.
            if (this.connection.connectCount.getAndIncrement() > 0) {
                this.connection.logger.log("Already connected to the service.");
            }
            ServiceConnectionManager.connect(this.connection, this.request);
        }
    }
}
