/*
 * Bundles several no-argument screen actions into one Function0, where the selector decides on
 * each invoke which action runs over the six untyped fields. The secondary constructors only
 * arrange their arguments into those fields; two of them fix the selector and the other two take
 * it from the caller. Each branch casts the fields to the types it needs and writes Compose state.
 * Some branches also hand work to view models, activity result launchers, coroutine scopes or
 * callbacks they were given. The instance holds only vals, so the same action can be invoked again
 * and again.
 */
package app.ui.account

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.view.WindowManager
import androidx.compose.material3.U4_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.auth2.AuthViewModel
import app.auth2.insertUserHistoryCoroutine
import app.auth2.MatchViewModel
import app.card.CardTypeDraft
import app.card.MatchDetails
import app.card.Match2
import app.card.VibrationPatterns
import app.sharing.WearMatchSender
import app.sharing.checkAppReview
import app.sharing.resetMatch
import app.whistle.model.Role
import app.whistle.model.Sport
import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.lanlano.whistle.helper.generic.ProfilePictureFileProvider

// Shared no-argument action; [selector] picks which screen action runs.
class ComposeAction(val state: MutableState<*>, val extra2: Any?, val extra3: Any?, val extra4: Any?, val extra1: Any?, val extra5: Any?, val selector: Int) : Function0<Any?> {

    /**
     * Selector 6 layout: state is written from state1, and state2 is the pending value that is
     * refreshed from state3. state4 is the flag that gets cleared, and onConfirm runs last.
     */
    constructor(onConfirm: () -> Unit, state: MutableState<*>, state1: MutableState<*>, state2: MutableState<*>, state3: MutableState<*>, state4: MutableState<*>) :
        this(state = state, extra2 = state2, extra3 = state3, extra4 = state4, extra1 = state1, extra5 = onConfirm, selector = 6)

    /**
     * Selector 7 layout: state and state1 are the history flags set for a finished match of a
     * logged-in user. state2 is the bitmap-loading flag cleared when the match is reset, and
     * context is passed to resetMatch.
     */
    constructor(authViewModel: AuthViewModel, matchViewModel: MatchViewModel, context: Context, state: MutableState<*>, state1: MutableState<*>, state2: MutableState<*>) :
        this(state = state, extra2 = matchViewModel, extra3 = authViewModel, extra4 = state2, extra1 = state1, extra5 = context, selector = 7)

    /**
     * The selector passed here must fit the order of the arguments. invoke casts each field to the
     * type its branch expects, and a mismatch throws ClassCastException.
     */
    constructor(state: MutableState<*>, target: Any?, state1: MutableState<*>, state2: MutableState<*>, state3: MutableState<*>, state4: MutableState<*>, selector: Int) :
        this(state = state, extra2 = target, extra3 = state2, extra4 = state3, extra1 = state1, extra5 = state4, selector = selector)

    /**
     * Here target, target1 and target2 go to extra2, extra3 and extra4 in that order, target3 goes
     * to extra5 and state1 becomes extra1.
     */
    constructor(target: Any?, target1: Any?, target2: Any?, state: MutableState<*>, state1: MutableState<*>, target3: Any?, selector: Int) :
        this(state = state, extra2 = target, extra3 = target1, extra4 = target2, extra1 = state1, extra5 = target3, selector = selector)

    /**
     * Every branch returns Unit. Any selector other than 0 to 8, including a negative one, falls
     * through to the else branch.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> {
            val club = extra2 as MatchDetails
            val searchText = state as MutableState<String>
            // Picking a club puts its name in the search text, filters by that name and closes the
            // flag in extra1, all before the camera moves.
            searchText.value = club.name
            (extra3 as AuthViewModel).filterItems(searchText.value)
            (extra1 as MutableState<Boolean>).value = false
            // Both coordinates must be non-null. A club without latitude or longitude throws
            // NullPointerException here, after the search text and filter have already changed.
            val latLng = LatLng(club.latitude!!, club.longitude!!)
            (extra4 as CoroutineScope).launch(Dispatchers.Main) { CameraMoveCoroutine2(extra5 as com.google.maps.android.compose.h, latLng).animateCamera() }
            Unit
        }
        1 -> {
            val initializeCamera = state as MutableState<Boolean>
            val context = extra2 as Context
            // On the first press, a granted camera permission turns the camera flag on; otherwise
            // the permission request is launched. In both cases showCamera becomes true.
            if (!initializeCamera.value) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    initializeCamera.value = true
                } else {
                    initializeCamera.value = false
                    (extra3 as androidx.activity.result.ActivityResultLauncher<String>).launch(Manifest.permission.CAMERA)
                }
                val showCamera = extra1 as MutableState<Boolean>
                showCamera.value = true
            } else {
                // Once the camera flag is on, the Uri from ProfilePictureFileProvider.getImageUri
                // is stored and passed to the capture launcher. A null Uri throws at the !! below.
                val virtualFile = extra5 as MutableState<Uri?>
                virtualFile.value = ProfilePictureFileProvider.getImageUri(context)
                (extra4 as androidx.activity.result.ActivityResultLauncher<Uri>).launch(virtualFile.value!!)
            }
            Unit
        }
        2 -> {
            val selectedSport = state as MutableState<Sport>
            selectedSport.value = extra2 as Sport
            val roleLoaded = extra5 as MutableState<Boolean>
            roleLoaded.value = false
            val sportLoaded = extra1 as MutableState<Boolean>
            sportLoaded.value = false
            // Worked cases: sportId -2 sets menuCleared true. sportId -1 sets menuCleared false
            // and opens the selection flag in extra4. Any other id, such as 3, sets menuCleared
            // false and sportLoaded true. roleLoaded stays false in every case.
            val sportId = selectedSport.value.sportId
            val menuCleared = extra3 as MutableState<Boolean>
            if (sportId != -2) {
                if (sportId != -1) {
                    menuCleared.value = false
                    sportLoaded.value = true
                } else {
                    menuCleared.value = false
                    val menuSelection = extra4 as MutableState<Boolean>
                    menuSelection.value = true
                }
            } else {
                menuCleared.value = true
            }
            Unit
        }
        3 -> {
            val selectedRole = state as MutableState<Role>
            selectedRole.value = extra2 as Role
            val roleLoaded = extra5 as MutableState<Boolean>
            roleLoaded.value = false
            val sportLoaded = extra1 as MutableState<Boolean>
            sportLoaded.value = false
            // This is the same decision as the sport branch, keyed on roleId. -2 clears the menu,
            // -1 opens the role selection flag and any other id marks extra1 as loaded.
            val roleId = selectedRole.value.roleId
            val menuCleared = extra3 as MutableState<Boolean>
            if (roleId != -2) {
                if (roleId != -1) {
                    menuCleared.value = false
                    sportLoaded.value = true
                } else {
                    menuCleared.value = false
                    val menuRoleSelection = extra4 as MutableState<Boolean>
                    menuRoleSelection.value = true
                }
            } else {
                menuCleared.value = true
            }
            Unit
        }
        4 -> {
            (state as MutableState<Boolean>).value = false
            // The first callback argument is true only when extra3 holds 0. The dialog flag in
            // state is closed before the callback receives the current values.
            val isFirst = (extra3 as MutableIntState).intValue == 0
            val firstValue = (extra4 as MutableIntState).intValue
            val text = (extra1 as MutableState<String>).value
            val secondValue = (extra5 as MutableIntState).intValue
            (extra2 as (Boolean, Int, String, Int) -> Any?).invoke(isFirst, firstValue, text, secondValue)
            Unit
        }
        5 -> {
            // The chosen template's title must be non-null or the !! throws. answerChanged becomes
            // true when that title differs from the current match title, for example "Cup" against
            // "League".
            val template = extra2 as Match2
            val searchKeyword = state as MutableState<String>
            searchKeyword.value = template.title!!
            (extra3 as Ref.ObjectRef<Match2>).element = template
            val answerChanged = extra1 as MutableState<Boolean>
            answerChanged.value = template.title != (extra4 as MatchViewModel).matchState.title
            val showAlert = extra5 as MutableState<Boolean>
            showAlert.value = false
            Unit
        }
        6 -> {
            (state as MutableState<Any?>).value = (extra1 as MutableState<*>).value
            val pending = extra2 as MutableState<Any?>
            pending.value = null
            pending.value = (extra3 as MutableState<*>).value
            (extra4 as MutableState<Boolean>).value = false
            (extra5 as () -> Unit).invoke()
            Unit
        }
        7 -> {
            val matchViewModel = extra2 as MatchViewModel
            // The keep-screen-on flag is cleared on every path, before the choice between saving
            // to history and resetting.
            matchViewModel.mainActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            val isFinished = matchViewModel.matchState.isFinished
            val authViewModel = extra3 as AuthViewModel
            val finishMatchBitmapLoading = extra4 as MutableState<Boolean>
            val context = extra5 as Context
            // For a logged-in user with a finished match, both history flags turn on and the
            // insert runs in the auth view model's scope. It receives the title, which must be
            // non-null, and the match state's toString as details. Every other case clears the
            // bitmap-loading flag and resets the match at once.
            if (isFinished) {
                if (authViewModel.appDataRepository.isLoggedIn) {
                    val addedToHistory = state as MutableState<Boolean>
                    addedToHistory.value = true
                    val addToHistoryLoading = extra1 as MutableState<Boolean>
                    addToHistoryLoading.value = true
                    val matchTitle = matchViewModel.matchState.title!!
                    val jsonMatchDetails = matchViewModel.matchState.toString()
                    authViewModel.viewModelScope.launch { insertUserHistoryCoroutine(authViewModel, matchTitle, jsonMatchDetails, matchViewModel) }
                } else {
                    finishMatchBitmapLoading.value = false
                    resetMatch(context, authViewModel, matchViewModel)
                }
            } else {
                finishMatchBitmapLoading.value = false
                resetMatch(context, authViewModel, matchViewModel)
            }
            // The review check runs on every path and does not wait for the launched history
            // insert to complete.
            checkAppReview(authViewModel, matchViewModel)
            Unit
        }
        8 -> {
            val launched = state as MutableState<Boolean>
            launched.value = true
            // A new IO scope, separate from uiScope, runs WearMatchSender, which also receives
            // uiScope, hostState and the launched flag that was set just before.
            val ioScope = CoroutineScope(Dispatchers.IO)
            val uiScope = extra1 as CoroutineScope
            val hostState = extra5 as U4_2
            val context = extra2 as Context
            val authViewModel = extra3 as AuthViewModel
            val matchViewModel = extra4 as MatchViewModel
            ioScope.launch(block = WearMatchSender(context, authViewModel, matchViewModel, uiScope, hostState, launched))
            Unit
        }
        else -> {
            // Saves the edited card type by calling extra3 with the key in extra4 and a draft
            // built from the trimmed title, the colour index and the amount.
            val titleState = state as MutableState<String>
            // The search key trims the title, removes all whitespace and lowercases it. " FC Ajax
            // A1 " gives "fcajaxa1", while the title keeps "FC Ajax  A1".
            // CardTypeDraft is immutable: the edited card type (extra2 held the one being edited) is
            // built anew from the fields; its searchKey and colour label follow from name and type.
            val indexState = extra1 as MutableIntState
            val amountState = extra5 as MutableLongState
            // The index must be within VibrationPatterns.themeColors, otherwise this throws.
            // The time penalty is required only for a positive amount; zero or a negative amount
            // gives false.
            val draft = CardTypeDraft(titleState.value.trim(), indexState.intValue, amountState.longValue > 0L, amountState.longValue)
            (extra3 as (String, CardTypeDraft) -> Any?).invoke(extra4 as String, draft)
            Unit
        }
    }
}
