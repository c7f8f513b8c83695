/*
 * Keeps a running match ticking while its activity is away. Every bind or rebind means the
 * activity is back, so resetMatchState stops the loop, removes the foreground notification and
 * drops the match. An unbind that is not caused by a configuration change, while the handed-over
 * match is started, promotes the service to the foreground and attaches the MultiRoleHolder as the
 * match's listener. startMatchUpdates then runs a coroutine on the service's lifecycle scope that
 * ticks the match timers and refreshes the ongoing notification once a second, optionally
 * collecting location updates alongside. The LifecycleOwner support relies on
 * ServiceLifecycleDispatcher's pre-super hooks being called in onCreate, onBind, onStart and
 * onDestroy.
 */
package nl.lanlano.whistle.data.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.content.res.Configuration
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.lifecycleScope
import app.interaction.InteractionCollector
import app.card.Match2
import app.interaction.MatchBinder
import app.multirole.MultiRoleHolder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.lanlano.whistle.MainMobileActivity
import nl.lanlano.whistle.R
import nl.lanlano.whistle.data.location.ILocationService

@AndroidEntryPoint
class MobileMatchManagerService : Hilt_MobileMatchManagerService(), LifecycleOwner {

    /**
     * This is the loop started by startMatchUpdates; it is replaced on each start and cancelled
     * through resetMatchState.
     */
    private var matchUpdateJob: Job? = null

    private var matchListener: MultiRoleHolder? = null
    /**
     * This is set by a configuration change so that the unbind caused by it does not start the
     * foreground service; resetMatchState clears it on the next bind.
     */
    private var configurationChanged: Boolean = false
    /**
     * This guards updateNotification so the ongoing notification is only re-posted after
     * startForeground has run.
     */
    private var foregroundStarted = false
    /**
     * This is the loop condition; clearing it ends the loop at its next check after the current
     * delay.
     */
    var matchUpdatesActive = false
    /** The running match the activity hands over when it goes to the background. */
    var match: Match2? = null
    var inBackground = false
    /** Whether the match's track is recorded from the location updates while in the background. */
    var locationUpdates = false

    /** The location source, set when the service is injected in onCreate. */
    lateinit var locationProvider: Lazy<ILocationService>

    /**
     * The single binder instance is returned from every onBind, so all clients share it.
     */
    private val binder = MatchBinder(this)

    /**
     * The dispatcher moves the service's lifecycle; lifecycleScope is cancelled when it reaches
     * DESTROYED in onDestroy, which also ends the update loop.
     */
    private val lifecycleRegistry = ServiceLifecycleDispatcher(this)

    override fun onBind(intent: Intent): IBinder? {
        // The dispatcher has to see the bind event before the binder is returned; the helper's
        // null return value is ignored.
        onBindLifecycle(intent)
        Log.d(TAG, "onBind()")
        // A client binding again means the match is being handled in front once more, so
        // background ticking and foreground state are dropped.
        resetMatchState()
        return binder
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d(TAG, "onConfigurationChanged()")
        configurationChanged = true
    }

    override fun onCreate() {
        onCreateLifecycle()
        Log.d(TAG, "onCreate()")
        // One holder is made per service instance and is attached to the match in onUnbind.
        matchListener = MultiRoleHolder(4, this)
    }

    override fun onDestroy() {
        onDestroyLifecycle()
        Log.d(TAG, "onDestroy()")
    }

    override fun onRebind(intent: Intent) {
        super.onRebind(intent)
        Log.d(TAG, "onRebind()")
        resetMatchState()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        @Suppress("DEPRECATION") super.onStartCommand(intent, flags, startId)
        Log.d(TAG, "onStartCommand()")
        return START_NOT_STICKY
    }

    override fun onStart(intent: Intent?, startId: Int) {
        // The dispatcher must be told before super.onStart, which is why the deprecated onStart is
        // still overridden.
        lifecycleRegistry.onServicePreSuperOnStart()
        @Suppress("DEPRECATION") super.onStart(intent, startId)
    }

    override fun onUnbind(intent: Intent): Boolean {
        Log.d(TAG, "onUnbind()")
        val m = match
        if (m != null) {
            Log.d(TAG, "onUnbind - match is not null $configurationChanged ${m.isStarted}")
            // When the match has not started, or the unbind comes from a configuration change,
            // nothing is done and no foreground notification appears.
            if (!configurationChanged && match!!.isStarted) {
                Log.d(TAG, "Start foreground service")
                val notificationText = getString(R.string.mobile_notification_initialize)
                val notification = createForegroundNotification(notificationText)
                // From Android Q on the foreground start goes through the API-level specific helpers
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // With the location type the service may keep using location while in the
                        // foreground; from API 34 the system also checks the manifest declaration
                        // and location permission for this type.
                        startForeground(MATCH_SERVICE_ONGOING_NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
                    } else {
                        startForeground(MATCH_SERVICE_ONGOING_NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
                    }
                } else {
                    startForeground(MATCH_SERVICE_ONGOING_NOTIFICATION_ID, notification)

                }
                // From here on the match's events go to the service's holder instead of the
                // departed activity.
                match!!.matchListener = matchListener
                foregroundStarted = true
            }
        }
        // Returning true makes the system call onRebind, not onBind, when a client binds again.
        return true
    }


    /**
     * This cancels the loop first, then removes the notification and clears the flags and match,
     * so a later onUnbind decides afresh from a newly handed-over match.
     */
    fun resetMatchState() {
        Log.d(TAG, "notForegroundService()")
        stopMatchUpdates(true)
        stopForeground(STOP_FOREGROUND_REMOVE)
        foregroundStarted = false
        configurationChanged = false
        match = null
    }

    /**
     * The update loop while the activity is away: the match is ticked once a second (its events
     * reach the holder set in onUnbind), and with locationUpdates its track is recorded.
     */
    fun startMatchUpdates() {
        Log.d(TAG, "startMatchUpdates()")
        matchUpdatesActive = true
        // Any earlier job is cancelled so that two loops never tick the same match.
        matchUpdateJob?.cancel()
        matchUpdateJob = lifecycleScope.launch {
            if (locationUpdates) {
                // The collector runs as a child of the update job, concurrently with the loop
                // below, so cancelling matchUpdateJob also stops location collection.
                launch { locationProvider.value.getLocationUpdates().collect(InteractionCollector(0, this@MobileMatchManagerService, this)) }
            }
            while (matchUpdatesActive) {
                // With no match set, the tick is skipped and updateNotification also returns
                // early.
                match?.updateTimers2()
                updateNotification()
                // The pause makes the loop run about once a second plus the work time; delay is
                // also where cancellation takes effect.
                delay(1000L)
            }
        }
    }

    /** Shows the match's period and clock in the ongoing notification while in the foreground. */
    fun updateNotification() {
        val m = match ?: return
        if (!foregroundStarted) return
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // This reuses the startForeground id so the ongoing notification is updated in place;
        // setOnlyAlertOnce keeps the updates silent.
        notificationManager.notify(MATCH_SERVICE_ONGOING_NOTIFICATION_ID, createForegroundNotification(m.getRemainingText()))
    }

    /**
     * With stopScheduler false only the flag is cleared, letting the running iteration finish
     * before the loop exits.
     */
    private fun stopMatchUpdates(stopScheduler: Boolean) {
        Log.d(TAG, "stopMatchUpdates()")
        matchUpdatesActive = false
        stopMatchUpdatesWithServiceShutdownOption(stopScheduler)
    }

    private fun stopMatchUpdatesWithServiceShutdownOption(stopScheduler: Boolean) {
        Log.d(TAG, "stopMatchUpdatesWithServiceShutdownOption()")
        if (stopScheduler) {
            matchUpdateJob?.cancel()
        }
    }

    fun createForegroundNotification(notificationText: String): Notification {
        val channelId = getString(R.string.generic_notification_channelid)
        // This needs match to be set; the format string receives the current period and the period
        // count, for example 2 and 4.
        val notificationPeriodText = getString(R.string.mobile_notification_period, match!!.currentPeriod, match!!.periods.size)
        // The fixed id names the channel, while the resource string becomes the channel's visible
        // name.
        val mChannel = NotificationChannel(
            "WHISTLE_MATCH_NOTIFICATIONS", channelId, NotificationManager.IMPORTANCE_DEFAULT
        )
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
        val style = NotificationCompat.BigTextStyle()
        style.bigText(notificationText)
        style.setBigContentTitle(notificationPeriodText)

        val startActivityIntent = Intent(this, MainMobileActivity::class.java)
        // Opening from the notification clears the task and starts the main activity afresh.
        startActivityIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val openPIntent =
            PendingIntent.getActivity(
                this,
                0,
                startActivityIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        // The builder targets the same fixed channel id created above.
        val builder = NotificationCompat.Builder(applicationContext, "WHISTLE_MATCH_NOTIFICATIONS")
            .setStyle(style)
            .setContentTitle(notificationPeriodText)
            .setContentText(notificationText)
            .setSmallIcon(R.drawable.ic_whistle)
            .setDefaults(Notification.DEFAULT_ALL)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .setCategory(Notification.CATEGORY_ALARM)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .addAction(
                R.drawable.ic_run, getString(R.string.generic_notification_open),
                openPIntent
            )
        return builder.build()
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry.lifecycle

    fun onCreateLifecycle() {
        lifecycleRegistry.onServicePreSuperOnCreate()
        super.onCreate()
    }

    fun onDestroyLifecycle() {
        lifecycleRegistry.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

    fun onBindLifecycle(intent: Intent): IBinder? {
        lifecycleRegistry.onServicePreSuperOnBind()
        return null
    }

    companion object {
        const val TAG = "MobileMatchManagerService"
        private const val MATCH_SERVICE_ONGOING_NOTIFICATION_ID = 638
    }
}
