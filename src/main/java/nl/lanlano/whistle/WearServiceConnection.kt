package nl.lanlano.whistle

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import app.interaction.MatchBinder

class WearServiceConnection(private val activity: MainMobileActivity) : ServiceConnection {
    override fun onServiceConnected(
        name: ComponentName,
        service: IBinder
    ) {
        Log.d(activity.logTag, "onServiceConnected")
        // The cast assumes the bound service returns a MatchBinder; any other binder
        // throws ClassCastException.
        activity.messageService = (service as MatchBinder).service
        activity.bound = true
        // Bound (again), the service has let go of a match it held in the background: the match's
        // events go to the app's listener again.
        activity.matchViewModel.currentMatch.matchListener = activity.matchViewModel.matchListener
    }

    override fun onServiceDisconnected(
        name: ComponentName
    ) {
        Log.d(activity.logTag, "onServiceDisconnected")
        // messageService and bound are cleared together so a check of bound never finds a stale
        // service.
        activity.messageService = null
        activity.bound = false
    }
}
