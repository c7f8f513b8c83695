/*
 * Tears down a ServiceConnectionManager's link to its service, choosing one of two paths by kind.
 * Kind 0 treats owner as the manager and, under its lock, decides from connectCount whether to
 * unbind and release. Any other kind treats owner as an ApiResult whose target is the manager,
 * then unlinks the death recipient and clears the service. The no-argument parent constructor
 * leaves completer null, so any exception from execute() is dropped by run().
 */
package app.inappreview;

import app.playcore.ApiResult;

public final class ServiceCleanupTask extends GuardedTaskRunnable {
    public final int kind;
    public final Object owner;

    public ServiceCleanupTask(int i, Object obj) {
        super();
        this.kind = i;
        this.owner = obj;
    }

    @Override // app.inappreview.GuardedTaskRunnable
    public final void execute() {
        switch (this.kind) {
            case 0:
                synchronized (((ServiceConnectionManager) this.owner).lock) {
                    // Decrementing only when the count is positive keeps it from going below zero.
                    // For example, a count of 2 drops to 1 and the connection stays open, a count
                    // of 1 drops to 0 and is torn down, and a count of 0 is torn down without a
                    // decrement.
                    if (((ServiceConnectionManager) this.owner).connectCount.get() <= 0 || ((ServiceConnectionManager) this.owner).connectCount.decrementAndGet() <= 0) {
                        // service may already be null, and then only release() runs. bound,
                        // service and serviceConnection are all reset after unbinding so the next
                        // connect starts fresh.
                        if (((ServiceConnectionManager) this.owner).service != null) {
                            ((ServiceConnectionManager) this.owner).logger.log("Unbind from service.");
                            ((ServiceConnectionManager) this.owner).context.unbindService(((ServiceConnectionManager) this.owner).serviceConnection);
                            ((ServiceConnectionManager) this.owner).bound = false;
                            ((ServiceConnectionManager) this.owner).service = null;
                            ((ServiceConnectionManager) this.owner).serviceConnection = null;
                        }
                        ((ServiceConnectionManager) this.owner).release();
                    } else {
                        ((ServiceConnectionManager) this.owner).logger.log("Leaving the connection open for other ongoing calls.");
                    }
                }
                return;
            default:
                ServiceConnectionManager serviceConnectionManager = (ServiceConnectionManager) ((ApiResult) this.owner).target;
                serviceConnectionManager.logger.log("unlinkToDeath");
                // This needs service to be non-null. Otherwise asBinder() throws, run() drops the
                // exception, and service and bound are left unchanged.
                serviceConnectionManager.service.asBinder().unlinkToDeath(serviceConnectionManager.deathRecipient, 0);
                serviceConnectionManager.service = null;
                serviceConnectionManager.bound = false;
                return;
        }
    }
}
