package app.ui.account

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

class ReloadOnceCoroutine(
    private val loadedState: MutableState<Boolean>,
    private val pageIndex: MutableIntState,
    private val repository: AuthViewModel,
    private val matchViewModel: MatchViewModel,
    private val pageSize: Int,
) {

    suspend fun run() {
        // loadedState is set before the suspending load, so a rerun started while the load is
        // still in progress skips it.
        if (!loadedState.value) {
            loadedState.value = true
            pageIndex.intValue = 3
            repository.getUserTvSettings(pageSize, matchViewModel)
        }
    }
}
