/*
 * Validates the match profile form when invoked and, if every field passes, starts a user-data
 * update. Because it implements () -> Unit, an instance can be passed straight to a click
 * callback. It first resolves the sport and role names from their ids. It then rewrites each
 * invalid flag from the current values and combines them into formValid. Only after that does it
 * build a UserDataUpdate and launch it in the auth view model's scope.
 */
package app.ui.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.auth2.UserDataUpdate
import app.card.Country
import app.whistle.model.Role
import app.whistle.model.Sport
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class MatchFormValidator(
    private val selectedSport: State<Sport>,
    private val sportInvalid: MutableState<Boolean>,
    private val selectedSportNew: State<Sport>,
    private val selectedRole: State<Role>,
    private val roleInvalid: MutableState<Boolean>,
    private val roleSelection: State<Role>,
    private val formValid: MutableState<Boolean>,
    private val submitting: MutableState<Boolean>,
    private val submitted: MutableState<Boolean>,
    private val clubViewModel: AuthViewModel,
    private val matchViewModel: MatchViewModel,
    private val userInfo: State<Country>,
    private val firstName: State<String>,
    private val firstNameInvalid: MutableState<Boolean>,
    private val lastName: State<String>,
    private val lastNameInvalid: MutableState<Boolean>,
    private val prefixLastName: State<String>,
    private val middleName: State<String?>

) : () -> Unit {
    override fun invoke() {
        // Id -2 yields an empty name, -1 takes the name from selectedSport itself, and any other
        // id takes it from selectedSportNew; the role lookup below follows the same pattern with
        // roleSelection.
        val sport = when (selectedSport.value.sportId) {
            -2 -> {
// -2: no sport selected
                sportInvalid.value = true
                ""
            }
            -1 -> {
                selectedSport.value.sport
            }


            else -> selectedSportNew.value.sport

        }
        val role = when (selectedRole.value.roleId) {
            -2 -> {
// -2: no role selected
                roleInvalid.value = true
                ""
            }
            -1 -> {
                selectedRole.value.role

            }




            else -> roleSelection.value.role

        }
        firstNameInvalid.value = firstName.value.length < 2
        lastNameInvalid.value = lastName.value.length < 2
        // These two lines set both flags on every call, so a flag raised earlier is cleared once a
        // sport or role has been chosen.
        roleInvalid.value = selectedRole.value.roleId == -2
        sportInvalid.value = selectedSport.value.sportId == -2

        formValid.value =
            !(firstNameInvalid.value ||
                    lastNameInvalid.value ||
                    roleInvalid.value ||
                    sportInvalid.value
                    )


        if (formValid.value) {
            submitting.value = true
            submitted.value = true
            val fname = firstName.value
            val lprefix = prefixLastName.value
            val lname = lastName.value
            // A missing middle name is sent as an empty string.
            val mname = middleName.value ?: ""
            val country = userInfo.value.countryCode
            // The ids always come from selectedSport and selectedRole, while for ids other than -1
            // the names above came from selectedSportNew and roleSelection.
            val sportId = selectedSport.value.sportId
            val roleId = selectedRole.value.roleId
            val update = UserDataUpdate(
                    clubViewModel,
                    fname = fname,
                    lprefix = lprefix,
                    lname = lname,
                    mname = mname,
                    country = country,
                    sportCode = sportId,
                    sport = sport,
                    roleId = roleId,
                    role = role,
                    matchViewModel = matchViewModel,
                    clubViewModel = clubViewModel
                )
            // The launch returns at once and the update runs in viewModelScope, so it keeps going
            // after this screen leaves composition; submitting is not reset here.
            clubViewModel.viewModelScope.launch { update.invokeSuspend() }


        }

    }
}
