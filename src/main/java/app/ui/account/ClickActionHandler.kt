package app.ui.account

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.dispatch.HandlerDispatcher
import app.items.SelectableItem
import androidx.navigation.NavHostController
import app.navigation.openScreen
import app.sync.MutexLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared callback; the mode selects which action runs for the received value.
// mode == 0: search bar activated — clears the results and marks the bar active
// mode == 1: launches the link message coroutine
// mode == 2: toggles the state when the list is not empty
// mode == 3: marks the entry of the item as selected and saves it
// mode == 4: removes the pending callback from the handler
// mode == 5: releases the lock
// other: menu item selected — navigates or opens a link
class ClickActionHandler(
    private val mode: Int,
    private val viewModel: Any?,
    private val context: Any?,
) : Function1<Any?, Unit> {

    /**
     * Always mode 3, with the item passed as context.
     */
    constructor(item: SelectableItem, viewModel: AuthViewModel) : this(3, viewModel, item)

    /**
     * The casts depend on mode. If viewModel, context or arg0 has the wrong type for that mode, a
     * ClassCastException is thrown.
     */
    override fun invoke(arg0: Any?) {
        when (mode) {
            0 -> {
                Log.d("AccountClubSearchScreen", "SearchBar onActiveChange")
                (viewModel as AuthViewModel).clearResults()
                (context as MutableState<Boolean>).value = true
            }
            1 -> {
                // In this mode viewModel must be a CoroutineScope, and the coroutine is launched
                // on it.
                val coroutine = LinkMessageCoroutine(context as MutableState<Boolean>, null)
                (viewModel as CoroutineScope).launch(block = coroutine as suspend CoroutineScope.() -> Unit)
            }
            2 -> {
                val queries = context as MutableState<Boolean>
                // The toggle is ignored while there are no entries.
                if ((viewModel as MatchViewModel).entries.isNotEmpty()) {
                    queries.value = !queries.value
                }
            }
            3 -> {
                // Only true marks the entry; false leaves it unchanged and saves nothing.
                if (arg0 as Boolean) {
                    val entry = (context as SelectableItem).entry
                    entry.selected = true
                    (viewModel as AuthViewModel).updateEntry(entry)
                }
            }
            // context must be the same Runnable that was posted, since the handler matches
            // callbacks by that instance.
            4 -> {
                (viewModel as HandlerDispatcher).handler.removeCallbacks(context as Runnable)
            }
            5 -> {
                (viewModel as MutexLock).unlock(null)
            }
            else -> {
                val navigator = viewModel as NavHostController
                val androidContext = context as Context
                // arg0 must be an Int, and values outside 1 to 11 do nothing. Only 1 goes back
                // (to the match screen); the others use navigate.
                when (arg0 as Int) {
                    1 -> navigator.popBackStack("match", false)
                    2 -> navigator.navigate("history")
                    3 -> navigator.navigate("templates")
                    4 -> navigator.navigate("accounttv")
                    5 -> navigator.navigate("settings")
                    // Links open through ACTION_VIEW. Only ActivityNotFoundException is caught, so
                    // other startActivity failures still propagate.
                    6 -> try {
                        val uri = Uri.parse("https://www.buymeacoffee.com/exampledev")
                        androidContext.startActivity(Intent(Intent.ACTION_VIEW, uri), null)
                    } catch (e: ActivityNotFoundException) {
                        // no app available to open the link
                    }
                    7 -> try {
                        val uri = Uri.parse("https://www.referee-help.example/")
                        androidContext.startActivity(Intent(Intent.ACTION_VIEW, uri), null)
                    } catch (e: ActivityNotFoundException) {
                        // no app available to open the link
                    }
                    8 -> try {
                        // The market scheme needs an app store app installed; without one, the
                        // catch below handles it. The page is this app's own, by its package name.
                        val uri = Uri.parse("market://details?id=" + androidContext.packageName)
                        androidContext.startActivity(Intent(Intent.ACTION_VIEW, uri), null)
                    } catch (e: ActivityNotFoundException) {
                        // no app available to open the link
                    }
                    9 -> try {
                        val uri = Uri.parse("https://www.referee-help.example/terms-conditions")
                        androidContext.startActivity(Intent(Intent.ACTION_VIEW, uri), null)
                    } catch (e: ActivityNotFoundException) {
                        // no app available to open the link
                    }
                    10 -> try {
                        val uri = Uri.parse("https://www.referee-help.example/privacy-policy")
                        androidContext.startActivity(Intent(Intent.ACTION_VIEW, uri), null)
                    } catch (e: ActivityNotFoundException) {
                        // no app available to open the link
                    }
                    11 -> navigator.navigate("about")
                    else -> {}
                }
            }
        }
    }
}
