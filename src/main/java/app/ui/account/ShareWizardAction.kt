/*
 * Turns one click into either a sign-up submission or a move to the scoreboard-sharing step. Both
 * constructors fill the same fields, and invoke casts them back by mode. In mode 0 each invalid
 * field raises its error flag; only when no flag is set does it mark saving and submitted and call
 * one of AuthViewModel's two registration methods, otherwise it clears isLoading. In the share
 * mode it requires a share code, reloads the current match from MatchStorage, starts
 * prepareScoreboardShare on the supplied coroutine scope and rewrites the wizard's step, option,
 * image, breadcrumbs and texts. Error flags are only ever raised here, never cleared, so a flag
 * still true from an earlier click keeps blocking submission.
 */
package app.ui.account

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.card.Country
import models.Match
import app.card.VibrationPatterns
import nl.lanlano.whistle.R
import sharing.ShareSession
import storage.MatchStorage
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

/**
 * Click handler shared by the sign-up form ([stateIndex] 0) and the scoreboard step of the
 * share wizard ([stateIndex] 1). Slots that hold something different per mode are named after both.
 */
@Suppress("UNCHECKED_CAST")
class ShareWizardAction : () -> Unit {
    /**
     * Only the constructors set this, to 0 or 1; invoke sends every value other than 0 to the
     * share branch.
     */
    val stateIndex: Int

    /**
     * Only ever cleared here: on a failed sign-up validation, and once the share step finds a
     * share code.
     */
    val isLoading: MutableState<Boolean>

    /**
     * Holds the saving flag in mode 0 and the current Match? in the share mode, where each click
     * reloads it.
     */
    val savingOrMatch: MutableState<*>

    val matchViewModel: MatchViewModel

    /**
     * Set true just before a registration call or before the share coroutine is launched; never
     * reset here.
     */
    val isSubmitted: MutableState<Boolean>

    /**
     * The selected Country in mode 0, whose code is sent on registration; in the share mode it is
     * handed as it stands to prepareScoreboardShare.
     */
    val countryOrShareResult: MutableState<*>

    val authViewModel: AuthViewModel

    /**
     * The ShareSession in the share mode; in mode 0 the password-prompt flag, cleared only on the
     * passwordless path.
     */
    val passwordPromptOrSession: Any?

    val registeringOrScoreboard: Any?

    val firstNameOrStep: Any?

    val firstNameErrorOrWatch: Any?

    val lastNameOrOption: Any?

    val lastNameErrorOrContext: Any?

    val emailOrScope: Any?

    val emailErrorOrBreadcrumbs: Any?

    val withoutPasswordOrTitle: Any?

    val passwordOrScanTitle: Any?

    val passwordErrorOrScanSubtitle: Any?

    val confirmPasswordOrDeclineTitle: Any?

    val confirmPasswordErrorOrDeclineSubtitle: Any?

    val prefixLastNameOrImage: Any?

    constructor(
        session: ShareSession,
        scoreboardVisibleRef: Ref.ObjectRef<MutableState<Boolean>>,
        stepRef: Ref.ObjectRef<MutableState<String>>,
        watchIncludedRef: Ref.ObjectRef<MutableState<Boolean>>,
        optionRef: Ref.ObjectRef<MutableIntState>,
        isLoading: MutableState<Boolean>,
        matchState: MutableState<Match?>,
        matchViewModel: MatchViewModel,
        context: Context,
        isSubmitted: MutableState<Boolean>,
        coroutineScope: CoroutineScope,
        breadcrumbsRef: Ref.ObjectRef<MutableState<String>>,
        titleRef: Ref.ObjectRef<MutableState<String>>,
        scanTitleRef: Ref.ObjectRef<MutableState<String>>,
        scanSubtitleRef: Ref.ObjectRef<MutableState<String>>,
        declineTitleRef: Ref.ObjectRef<MutableState<String>>,
        declineSubtitleRef: Ref.ObjectRef<MutableState<String>>,
        imageRes: MutableIntState,
        shareResult: MutableState<*>,
        authViewModel: AuthViewModel,
    ) {
        // Most wizard states arrive wrapped in Ref.ObjectRef. invoke writes through element, so it
        // updates whatever state each ref holds at click time, not the one it held at
        // construction.
        stateIndex = 1
        passwordPromptOrSession = session
        registeringOrScoreboard = scoreboardVisibleRef
        firstNameOrStep = stepRef
        firstNameErrorOrWatch = watchIncludedRef
        lastNameOrOption = optionRef
        this.isLoading = isLoading
        savingOrMatch = matchState
        this.matchViewModel = matchViewModel
        lastNameErrorOrContext = context
        this.isSubmitted = isSubmitted
        emailOrScope = coroutineScope
        emailErrorOrBreadcrumbs = breadcrumbsRef
        withoutPasswordOrTitle = titleRef
        passwordOrScanTitle = scanTitleRef
        passwordErrorOrScanSubtitle = scanSubtitleRef
        confirmPasswordOrDeclineTitle = declineTitleRef
        confirmPasswordErrorOrDeclineSubtitle = declineSubtitleRef
        prefixLastNameOrImage = imageRes
        countryOrShareResult = shareResult
        this.authViewModel = authViewModel
    }

    constructor(
        isLoading: MutableState<Boolean>,
        isSaving: MutableState<Boolean>,
        isSubmitted: MutableState<Boolean>,
        authViewModel: AuthViewModel,
        matchViewModel: MatchViewModel,
        selectedCountry: MutableState<Country>,
        passwordPrompt: MutableState<Boolean>,
        registering: MutableState<Boolean>,
        firstName: MutableState<String>,
        firstNameError: MutableState<Boolean>,
        lastName: MutableState<String>,
        lastNameError: MutableState<Boolean>,
        email: MutableState<String>,
        emailError: MutableState<Boolean>,
        withoutPassword: MutableState<Boolean>,
        password: MutableState<String>,
        passwordError: MutableState<Boolean>,
        confirmPassword: MutableState<String>,
        confirmPasswordError: MutableState<Boolean>,
        prefixLastName: MutableState<String>,
    ) {
        // Every sign-up field is a MutableState read at click time, so each click validates the
        // latest typed values.
        stateIndex = 0
        this.isLoading = isLoading
        savingOrMatch = isSaving
        this.isSubmitted = isSubmitted
        this.authViewModel = authViewModel
        this.matchViewModel = matchViewModel
        countryOrShareResult = selectedCountry
        passwordPromptOrSession = passwordPrompt
        registeringOrScoreboard = registering
        firstNameOrStep = firstName
        firstNameErrorOrWatch = firstNameError
        lastNameOrOption = lastName
        lastNameErrorOrContext = lastNameError
        emailOrScope = email
        emailErrorOrBreadcrumbs = emailError
        withoutPasswordOrTitle = withoutPassword
        passwordOrScanTitle = password
        passwordErrorOrScanSubtitle = passwordError
        confirmPasswordOrDeclineTitle = confirmPassword
        confirmPasswordErrorOrDeclineSubtitle = confirmPasswordError
        prefixLastNameOrImage = prefixLastName
    }

    override fun invoke() {
        when (stateIndex) {

            0 -> {
                val firstName = firstNameOrStep as MutableState<String>
                val firstNameError = firstNameErrorOrWatch as MutableState<Boolean>
                // Length is taken after trimming, so " A" counts as one character, matching the
                // trimmed "A" that gets sent.
                if (firstName.value.trim().length < 2) {
                    firstNameError.value = true
                }
                val lastName = lastNameOrOption as MutableState<String>
                val lastNameError = lastNameErrorOrContext as MutableState<Boolean>
                if (lastName.value.trim().length < 2) {
                    lastNameError.value = true
                }
                val email = emailOrScope as MutableState<String>
                val emailError = emailErrorOrBreadcrumbs as MutableState<Boolean>
                // The email is matched and sent in trimmed form, so surrounding spaces neither
                // fail the pattern nor get passed on.
                if (!VibrationPatterns.emailPattern.matches(email.value.trim())) {
                    emailError.value = true
                }
                // Chooses between the password path and the passwordless path; the password fields
                // are checked only on the former.
                val withoutPassword: Boolean = (withoutPasswordOrTitle as MutableState<Boolean>).value
                val country = countryOrShareResult as MutableState<Country>
                val prefixLastName = prefixLastNameOrImage as MutableState<String>
                // Filled only on the passwordless path; the password path builds its own invite
                // code below.
                var inviteCode = ""
                if (!withoutPassword) {
                    val password = passwordOrScanTitle as MutableState<String>
                    val passwordError = passwordErrorOrScanSubtitle as MutableState<Boolean>
                    val confirmPasswordError = confirmPasswordErrorOrDeclineSubtitle as MutableState<Boolean>
                    // The password is checked raw, without trimming. A pattern failure skips the
                    // confirmation check, so a failing password with a mismatched confirmation
                    // raises only passwordError.
                    if (!VibrationPatterns.passwordPattern.matches(password.value)) {
                        passwordError.value = true
                    } else if (password.value != (confirmPasswordOrDeclineTitle as MutableState<String>).value) {
                        confirmPasswordError.value = true
                    }
                    // All five flags are read after the checks above, so flags left true from an
                    // earlier click count here too.
                    if (!firstNameError.value && !lastNameError.value && !emailError.value &&
                        !passwordError.value && !confirmPasswordError.value
                    ) {
                        (savingOrMatch as MutableState<Boolean>).value = true
                        // isLoading is not touched on this path; only the failure branch below
                        // clears it.
                        isSubmitted.value = true
                        // A null or empty profile invite code becomes "", so a profile without one
                        // registers with an empty code.
                        val passwordInviteCode =
                            if (!authViewModel.accountStore().profile().inviteCode.isNullOrEmpty()) {
                                authViewModel.accountStore().profile().inviteCode!!
                            } else {
                                ""
                            }
                        // Arguments go in the order first name, prefix, last name, country code,
                        // email, password, invite code; all text values except the password are
                        // trimmed.
                        authViewModel.registerWithEmail(
                            matchViewModel,
                            firstName.value.trim(),
                            prefixLastName.value.trim(),
                            lastName.value.trim(),
                            country.value.code,
                            email.value.trim(),
                            password.value,
                            passwordInviteCode,
                        )
                    } else {
                        // Only isLoading is reset; every raised error flag stays true.
                        isLoading.value = false
                    }
                } else if (!firstNameError.value && !lastNameError.value && !emailError.value) {
                    (passwordPromptOrSession as MutableState<Boolean>).value = false
                    (savingOrMatch as MutableState<Boolean>).value = true
                    (registeringOrScoreboard as MutableState<Boolean>).value = true
                    // Only the name and email flags gate this path. The password prompt is closed,
                    // and saving and registering are raised before the call.
                    if (!authViewModel.accountStore().profile().inviteCode.isNullOrEmpty()) {
                        inviteCode = authViewModel.accountStore().profile().inviteCode!!
                    }
                    // Same argument order as registerWithEmail, minus the password.
                    authViewModel.registerWithoutPassword(
                        matchViewModel,
                        firstName.value.trim(),
                        prefixLastName.value.trim(),
                        lastName.value.trim(),
                        country.value.code,
                        email.value.trim(),
                        inviteCode,
                    )
                } else {
                    // Reached when a name or email flag is set on the passwordless path; only
                    // isLoading changes.
                    isLoading.value = false
                }
            }

            else -> {
                // Without a share code the click does nothing, leaving isLoading and every wizard
                // state as they were.
                val session = passwordPromptOrSession as ShareSession
                if (session.shareCode != null) {
                    (registeringOrScoreboard as Ref.ObjectRef<MutableState<Boolean>>).element.value = true
                    // One watch flag drives two outputs. When set, the step becomes "5" and the
                    // breadcrumbs gain a watch segment; otherwise the step is "4" and there is no
                    // watch segment.
                    val watchIncluded = firstNameErrorOrWatch as Ref.ObjectRef<MutableState<Boolean>>
                    (firstNameOrStep as Ref.ObjectRef<MutableState<String>>).element.value =
                        if (watchIncluded.element.value) "5" else "4"
                    (lastNameOrOption as Ref.ObjectRef<MutableIntState>).element.intValue = 1
                    (prefixLastNameOrImage as MutableIntState).intValue = R.drawable.whistle_scan_scoreboard
                    // Loading ends here, before the match is reloaded and the share coroutine
                    // starts.
                    isLoading.value = false
                    val matchState = savingOrMatch as MutableState<Match?>
                    // The state is emptied before the reload. If loadMatch returns null, the !! in
                    // the isDirty check below throws.
                    matchState.value = null
                    val context = lastNameErrorOrContext as Context
                    // Looks the match up by the string form of matchViewModel.matchId.
                    matchState.value = MatchStorage.loadMatch(context, matchViewModel.matchId.toString())
                    if (matchState.value!!.isDirty) {
                        // A dirty loaded match is cleaned before the share coroutine is launched.
                        matchState.value!!.clean()
                    }
                    isSubmitted.value = true
                    (emailOrScope as CoroutineScope).launch {
                        prepareScoreboardShare(session, authViewModel, matchViewModel, countryOrShareResult)
                    }
                    // The breadcrumbs and texts below are set as soon as launch returns, without
                    // waiting for prepareScoreboardShare.
                    val breadcrumbs = (emailErrorOrBreadcrumbs as Ref.ObjectRef<MutableState<String>>).element
                    val resources = context.resources
                    // With watch off and a match named Final, the result is manage + " > 'Final' >
                    // " + teamnames + " > " + scoreboard, using those string resources. With watch
                    // on, " > " + watch is inserted before the last segment. A null match name
                    // throws.
                    breadcrumbs.value =
                        resources.getString(R.string.mobile_linkshare_wizard_breadcrumbs_manage) + " > '" +
                            matchState.value!!.name!! + "' > " + resources.getString(
                                R.string.mobile_linkshare_wizard_breadcrumbs_teamnames,
                            ) + (if (watchIncluded.element.value) " > " + resources.getString(
                                R.string.mobile_linkshare_wizard_breadcrumbs_watch,
                            ) else "") + " > " +
                            resources.getString(R.string.mobile_linkshare_wizard_breadcrumbs_scoreboard)
                    (withoutPasswordOrTitle as Ref.ObjectRef<MutableState<String>>).element.value =
                        context.getString(R.string.mobile_linkshare_wizard_share_scoreboard_title)
                    (passwordOrScanTitle as Ref.ObjectRef<MutableState<String>>).element.value =
                        context.getString(R.string.mobile_linkshare_wizard_share_scoreboard_scan_title)
                    (passwordErrorOrScanSubtitle as Ref.ObjectRef<MutableState<String>>).element.value =
                        context.getString(R.string.mobile_linkshare_wizard_share_scoreboard_scan_subtitle)
                    (confirmPasswordOrDeclineTitle as Ref.ObjectRef<MutableState<String>>).element.value =
                        context.getString(R.string.mobile_linkshare_wizard_share_scoreboard_nothankyou_title)
                    (confirmPasswordErrorOrDeclineSubtitle as Ref.ObjectRef<MutableState<String>>).element.value =
                        context.getString(R.string.mobile_linkshare_wizard_share_scoreboard_nothankyou_subtitle)
                }
            }
        }
    }

}
