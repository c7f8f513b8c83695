@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.account

import android.content.Context
import android.content.Intent
import androidx.compose.material3.Q5_2
import androidx.compose.material3.c
import androidx.compose.material3.i1_2
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.navigation.DismissSheetContinuation
import app.sharing.TemplateSelectHandler
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.auth2.TvMatchViewModel
import app.card.Match2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.lanlano.whistle.R

/**
 * The app's kinds of CallbackAction (0 to 9): a kind-dispatched callback. The public constructors
 * reorder their arguments into principal, secondary and tertiary, so the field order differs from
 * each constructor's parameter order. R8 merged it with two library callbacks (a swipe-to-dismiss
 * state restore and a maps-compose node update, kinds 10 and 11), which stay in CallbackAction.kt,
 * left out of the build.
 */
@Suppress("UNCHECKED_CAST")
class CallbackAction private constructor(
    private val kind: Int,
    private val principal: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
) : () -> Any? {
    /**
     * Fixes kind 3: forward becomes principal and selected becomes secondary.
     */
    constructor(
        selected: MutableState<Boolean>,
        forward: TemplateSelectHandler,
        sport: Ref.ObjectRef<*>,
    ) : this(3, forward, selected, sport)

    /**
     * id picks the branch, and state is stored as secondary, ahead of second.
     */
    constructor(first: Any?, second: Any?, state: MutableState<*>, id: Int) : this(id, first, state, second)

    /**
     * Arguments keep their order, and id picks the branch.
     */
    constructor(context: Any?, message: Any?, result: Any?, id: Int) : this(id, context, message, result)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // A non-active status raises the secondary flag. Status "A" raises the tertiary one.
            // (The TV's status code is TvMatchViewModel.teamCode.)
            if ((principal as TvMatchViewModel).teamCode.value != "A") {
                (secondary as MutableState<Boolean>).value = true
            } else {
                (tertiary as MutableState<Boolean>).value = true
            }
            Unit
        }
        1 -> (principal as (Long?) -> Unit).invoke((secondary as i1_2).c()).also { (tertiary as () -> Unit).invoke() }
        2 -> {
            (secondary as MutableState<String>).value = principal as String
            (tertiary as MutableState<Boolean>).value = true
            Unit
        }
        // The ref must hold a value by now, because a null element throws here.
        3 -> {
            (secondary as MutableState<Boolean>).value = false
            (principal as TemplateSelectHandler).invoke((tertiary as Ref.ObjectRef<*>).element!! as Match2)
        }
        // The callback runs before the flag is cleared.
        4 -> {
            (principal as (Any?) -> Unit).invoke((tertiary as Ref.ObjectRef<*>).element)
            (secondary as MutableState<Boolean>).value = false
            Unit
        }
        5 -> (principal as (String, String) -> Unit).invoke((secondary as MutableState<String>).value, (tertiary as MutableState<String>).value)
        6 -> {
            // Nothing happens while the secondary flag is set.
            if (!(secondary as MutableState<Boolean>).value) {
                val route: String = principal as String
                val viewModel = tertiary as MatchViewModel
                if (route == "templates") {
                    viewModel.showTemplatesInfo.value = true
                } else {
                    val ss = arrayOf("templateName")
                    val builder = StringBuilder("templateperiods")
                    // Builds "templateperiods/{templateName}". Routes are matched by exact string,
                    // placeholder included.
                    for (i in 0..0) builder.append("/{${ss[i]}}")
                    if (route == builder.toString()) {
                        viewModel.showTemplatePeriodsInfo.value = true
                    } else if (route == "templatecardtypes/{${arrayOf("templateName")[0]}}") {
                        viewModel.showTemplateCardTypesInfo.value = true
                    } else if (route == "templatescoretypes/{${arrayOf("templateName")[0]}}") {
                        viewModel.showTemplateScoreTypesInfo.value = true
                    } else if (route == "accountprofile/{${arrayOf("0")[0]}}") {
                        viewModel.showAccountProfileInfo.value = true
                    }
                }
            }
            Unit
        }
        // The dismiss runs in a launched coroutine, so navigation starts without waiting for it to
        // finish.
        7 -> {
            (principal as CoroutineScope).launch(block = DismissSheetContinuation(tertiary as Q5_2, null) as suspend CoroutineScope.() -> Unit)
            (secondary as NavController).navigate("accountexplainer")
        }
        8 -> {
            // Ask for the notification permission first; once asked, open the system notification settings
            val authViewModel = principal as AuthViewModel
            val context = secondary as Context
            // Status 0 (not asked yet) takes the permission path. Any other status goes straight to the system
            // settings screen.
            if (authViewModel.session().getAppData().settings.notificationPermissionStatus == 0) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                    if (authViewModel.session().getAppData().settings.notificationPermissionStatus < 2) {
                        // The status becomes 2 and the prefs are saved at once.
                        authViewModel.session().getAppData().settings.notificationPermissionStatus = 2
                        authViewModel.saveUserPrefs(authViewModel.session().getAppData().settings)
                    }
                } else {
                    (tertiary as androidx.activity.result.ActivityResultLauncher<String>).launch("android.permission.POST_NOTIFICATIONS")
                }
            } else {
                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                intent.addFlags(268435456)
                // This extra tells the settings screen which app's page to open.
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                context.startActivity(intent, null)
            }
            Unit
        }
        9 -> {
            // The ref's element must already hold a MutableState<String>.
            val selected = (principal as Ref.ObjectRef<*>).element as MutableState<String>
            selected.value = (tertiary as Context).resources.getString(R.string.mobile_linkshare_wizard_share_template_current_subtitle, (secondary as MutableState<*>).value)
            Unit
        }
        // Kinds 10 and 11 were library callbacks (CallbackAction.kt); nothing here builds them.
        else -> Unit
    }
}
