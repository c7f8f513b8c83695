/*
 * Packages a check-and-apply step as a no-argument callback. The constructor captures many shared
 * state holders, reference holders, a confirm callback and a coroutine scope. Each call of invoke
 * sets progressHidden to true. Then, only when SharingScreen.isSet(navRequired) is true, it
 * forwards all of them to SharingScreen.applySelection with the fixed arguments 2 and false.
 * Nothing is read at construction, so applySelection gets the holders as they stand at the moment
 * of the call.
 */
package app.sharing

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.prefs.AppPreferences

/**
 * Implements () -> Unit so an instance can be passed anywhere a plain callback is expected. The
 * Ref.ObjectRef parameters are star-projected, so this class can only forward them and cannot
 * store typed values in them.
 */
class RunCheckAction(
    private val prefs: AppPreferences,
    private val authVm: AuthViewModel,
    private val matchVm: MatchViewModel,
    private val context: Context,
    private val waitSelection: MutableIntState,
    private val minDurationShowApp: MutableLongState,
    private val progressHidden: MutableState<Boolean>,
    private val navRequired: MutableState<Boolean>,
    private val d0: MutableState<Boolean>,
    private val lastcheckOn: MutableState<Boolean>,
    private val clear: MutableState<Boolean>,
    private val legvandaag: MutableState<Boolean>,
    private val dm1: MutableState<Boolean>,
    private val error: MutableState<Boolean>,
    private val dp1: MutableState<Boolean>,
    private val dp2: MutableState<Boolean>,
    private val dp3: MutableState<Boolean>,
    private val m1: MutableState<Boolean>,
    private val m2: MutableState<Boolean>,
    private val m3: MutableState<Boolean>,
    private val errorHeader: MutableState<Boolean>,
    private val errorHeaderL2: MutableState<Boolean>,
    private val stepState: MutableState<Boolean>,
    private val inputState: MutableState<Boolean>,
    private val home: MutableState<Boolean>,
    private val statusState: MutableState<Boolean>,
    private val resultState: MutableState<Boolean>,
    private val onConfirm: (Any?, Any?, Any?, Any?, Any?) -> Unit,
    private val gameSetsStr: Ref.ObjectRef<*>,
    private val timestampStr: Ref.ObjectRef<*>,
    private val dateStr: Ref.ObjectRef<*>,
    private val newcourtStr: Ref.ObjectRef<*>,
    private val newfromStr: Ref.ObjectRef<*>,
    private val newdateStr: Ref.ObjectRef<*>,
    private val newurlStr: Ref.ObjectRef<*>,
    private val newcodeStr: Ref.ObjectRef<*>,
    private val commatchnuminputStr: Ref.ObjectRef<*>,
    private val playernameStr: Ref.ObjectRef<*>,
    private val passwordStr: Ref.ObjectRef<*>,
    private val inputStr: Ref.ObjectRef<*>,
    private val resultStr: Ref.ObjectRef<*>,
    private val scope: CoroutineScope
):() -> Unit {

    override fun invoke() {
        // Set before the check, so it happens on every call, including calls where no selection is
        // applied.
        progressHidden.value = true
        // Gates the whole forward on navRequired. When this check fails, invoke returns with only
        // progressHidden changed.
        if (SharingScreen.isSet(navRequired)) {

            // Arguments are positional, and many share the type MutableState<Boolean> or
            // Ref.ObjectRef<*>. Their order here must follow applySelection's parameter list
            // exactly, because a swapped pair would still compile.
            SharingScreen.applySelection(
                gameSetsStr,
                timestampStr,
                dateStr,
                newcourtStr,
                newfromStr,
                context,
                matchVm,
                newdateStr,
                newurlStr,
                newcodeStr,
                commatchnuminputStr,
                playernameStr,
                d0,
                lastcheckOn,
                clear,
                passwordStr,
                inputStr,
                legvandaag,
                dm1,
                error,
                dp1,
                dp2,
                dp3,
                scope,
                prefs,
                m1,
                onConfirm,
                m2,
                authVm,
                resultStr,
                m3,
                errorHeader,
                errorHeaderL2,
                navRequired,
                stepState,
                inputState,
                waitSelection,
                home,
                statusState,
                minDurationShowApp,
                resultState,
                2,
                false
            )
        }
    }
}
