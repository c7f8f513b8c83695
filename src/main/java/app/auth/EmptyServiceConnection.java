/*
 * ServiceConnection whose connect and disconnect callbacks both do nothing, so binding with it
 * keeps no reference to the service binder.
 */
package app.auth;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class EmptyServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName component, IBinder service) {
    }

    @Override
    public final void onServiceDisconnected(ComponentName component) {
    }
}
