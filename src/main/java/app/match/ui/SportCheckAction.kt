/*
 * Checks the sport of the user held in the app-data repository state before loading teams. With no
 * sport set it raises the shared error flag. Otherwise it sets loadingState and calls
 * TeamsBottomSheet.loadTeams with the view model, onProceed, loadingState, context and launcher.
 * Index 0 sets loadingState to false before that call; any other index sets it to true.
 */
package app.match.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import kotlin.jvm.internal.Ref
import nl.lanlano.whistle.data.responses.User

class SportCheckAction(
    private val viewModel: AuthViewModel,
    private val errorFlag: Ref.ObjectRef<MutableState<Boolean>>,
    private val context: Context,
    private val launcher: androidx.activity.result.ActivityResultLauncher<String>,
    private val loadingState: MutableState<Boolean>,
    private val onProceed: (User, List<TeamData>) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                // The !! throws if the repository state holds no user, so this must run only after
                // a user is present.
                val user = viewModel.getAppDataRepository().getState().user!!
                if (user.sport == null) {
                    // errorFlag is an ObjectRef, so the caller sees the change to its element; no
                    // loading happens on this path.
                    errorFlag.element.value = true
                } else {
                    loadingState.value = false
                    TeamsBottomSheet.loadTeams(viewModel, onProceed, loadingState, context, launcher)
                }
            }
            else -> {
                val user = viewModel.getAppDataRepository().getState().user!!
                if (user.sport == null) {
                    errorFlag.element.value = true
                } else {
                    loadingState.value = true
                    TeamsBottomSheet.loadTeams(viewModel, onProceed, loadingState, context, launcher)
                }
            }
        }
    }
}
