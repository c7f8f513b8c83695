// R8's short names for Play app-update's AppUpdateInfo, AppUpdateOptions and AppUpdateManager members, handing on to them.
package support

import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType

typealias UpdateInfo = AppUpdateInfo

/** AppUpdateInfo.installStatus() (11 is InstallStatus.DOWNLOADED). */
val AppUpdateInfo.installStatus: Int get() = installStatus()

/** AppUpdateInfo.updateAvailability() (2 is UpdateAvailability.UPDATE_AVAILABLE). */
val AppUpdateInfo.availability: Int get() = updateAvailability()

/** The options of the flexible flow that the activity's flow handler starts. */
fun UpdateOptions(): AppUpdateOptions = AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)

/** AppUpdateManager.startUpdateFlow. */
fun AppUpdateManager.a(info: AppUpdateInfo, activity: android.app.Activity, options: AppUpdateOptions): Task<Int> =
    startUpdateFlow(info, activity, options)

/** AppUpdateManager.completeUpdate. */
fun AppUpdateManager.b(): Task<Void> = completeUpdate()

/** AppUpdateManager.registerListener. */
fun AppUpdateManager.c(listener: InstallStateUpdatedListener) = registerListener(listener)
