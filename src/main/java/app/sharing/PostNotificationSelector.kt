/*
 * Brings the stored notification permission status in line with the system's POST_NOTIFICATIONS
 * grant. Then, for a signed-in user with a positive notificationId, it looks up that club, records
 * it among the favorites and publishes it to Compose state. Status 0 is raised to 2 when the
 * permission is already granted; otherwise it launches the request. Status 1 is raised to 2 only
 * once the permission is granted, and status 2 launches the request again if the permission has
 * been denied. Any other status skips the permission step, and the club handling follows in the
 * same invokeSuspend call.
 */
package app.sharing

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PostNotificationSelector(
    val viewModel: app.auth2.AuthViewModel,
    val context: android.content.Context,
    val permissionLauncher: androidx.activity.result.ActivityResultLauncher<kotlin.String>,
    val notificationId: kotlin.Int?,
    val selectedState: androidx.compose.runtime.MutableState<kotlin.Boolean>,
    val replaceMode: kotlin.Boolean,
    val selectedRef: kotlin.jvm.internal.Ref.ObjectRef<androidx.compose.runtime.MutableState<app.card.MatchDetails?>>,
    val fallbackRef: kotlin.jvm.internal.Ref.ObjectRef<androidx.compose.runtime.MutableState<app.card.MatchDetails?>>
) {

    suspend fun create(scope: kotlinx.coroutines.CoroutineScope) {
        invokeSuspend()
    }

    suspend fun invokeSuspend() {
        val permissionType = android.Manifest.permission.POST_NOTIFICATIONS
        val permissionStatus = viewModel.getAppDataRepository().appData.settings.notificationPermissionStatus
        if (permissionStatus == 0) {
            val status = ContextCompat.checkSelfPermission(context, permissionType)
            if (status == PackageManager.PERMISSION_GRANTED) {
                val perm = viewModel.getAppDataRepository().appData.settings.notificationPermissionStatus
                // With perm 0, newPerm is 2, so the prefs are saved. A value of 2 or more would be
                // kept as it is and no save made.
                val newPerm = if (perm < 2) 2 else perm
                if (newPerm != perm) {
                    viewModel.getAppDataRepository().appData.settings.notificationPermissionStatus = newPerm
                    viewModel.saveUserPrefs(viewModel.getAppDataRepository().appData.settings)
                }
            } else {
                permissionLauncher.launch(permissionType)
            }
        } else if (permissionStatus == 1) {
            if (ContextCompat.checkSelfPermission(context, permissionType) == PackageManager.PERMISSION_GRANTED) {
                viewModel.getAppDataRepository().appData.settings.notificationPermissionStatus = 2
                viewModel.saveUserPrefs(viewModel.getAppDataRepository().appData.settings)
            }
        } else if (permissionStatus == 2) {
            if (ContextCompat.checkSelfPermission(context, permissionType) == PackageManager.PERMISSION_DENIED) {
                permissionLauncher.launch(permissionType)
            }
        }

        if (viewModel.getAppDataRepository().appData.settings.signedIn.value) {
            if (notificationId != null && notificationId > 0) {
                // allItems is loaded only when empty and is cleared again after use, so each call
                // with an id reloads the club list.
                if (viewModel.allItems.isEmpty()) {
                    viewModel.allItems = app.match.ui.ClubUtils.loadClubs(context)
                }
                // first throws NoSuchElementException when no club has this number; that throw is
                // not caught here, unlike the favorites lookup below.
                val item = viewModel.allItems.first { it.number == notificationId }
                // The lookup only tests membership: a hit leaves favorites unchanged, while
                // NoSuchElementException marks the club as new and it gets appended and saved.
                try {
                    viewModel.getAppDataRepository().appData.favoriteClubs.first { it.number == notificationId }
                } catch (e: NoSuchElementException) {
                    viewModel.getAppDataRepository().appData.favoriteClubs.add(item)
                    // keep at most 20 recent entries
                    if (viewModel.getAppDataRepository().appData.favoriteClubs.size > 20) {
                        // Removing index 0 drops the oldest entry: with 20 stored, the append
                        // makes 21 and the first is removed, leaving 20.
                        viewModel.getAppDataRepository().appData.favoriteClubs.removeAt(0)
                    }
                    app.match.ui.ClubUtils.saveLocalClubs(context, viewModel.getAppDataRepository().appData.favoriteClubs)
                }
                viewModel.allItems.clear()
                selectedState.value = true

                // In replace mode the notified club becomes the selection; otherwise the current
                // club stays selected and the notified one goes into fallbackRef.
                if (replaceMode) {
                    selectedRef.element.value = item
                } else {
                    selectedRef.element.value = viewModel.getAppDataRepository().appData.currentClub.value
                    fallbackRef.element.value = item
                }
            }
        }
    }
}
