/*
 * Coroutine body that applies edited profile fields to the stored user and then publishes a status
 * response as the UI state. j reads the user from this$0's repository and overwrites its name,
 * city, country, sport and role. It writes the user back with setUser and passes it to saveUser.
 * Timeouts are then reset on $stateViewModel, and the UI state is set from $statusHolder. g copies
 * every captured field into a new instance, and invoke runs that copy once with Unit.
 */
package app.auth2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.data.preferences.ApiSuccess;
import app.data.preferences.AppDataAccessor;
import app.whistle.model.WhistleApiResults;

import nl.lanlano.whistle.data.responses.StatusResponse;
import nl.lanlano.whistle.data.responses.User;

public final class UpdateUserProfileContinuation extends Q4.g_2 implements Function2<Object, Object, Object> {
    public final String $city;
    public final String $country;
    public final String $firstName;
    public final String $lastName;
    public final String $lastNamePrefix;
    public final String $role;
    public final String $sport;
    public final ApiSuccess $statusHolder;
    public final AuthViewModel $stateViewModel;
    public final AuthViewModel this$0;
    /**
     * In order, the strings are first name, last-name prefix, last name, city, country, sport and
     * role. this$0 supplies and stores the user, while authViewModel2 receives the timeout reset
     * and the UI state.
     */
    public UpdateUserProfileContinuation(AuthViewModel authViewModel, String str, String str2, String str3, String str4, String str5, String str6, String str7, AuthViewModel authViewModel2, ApiSuccess statusHolder, Continuation continuation) {
        super(2, continuation);

        this.this$0 = authViewModel;
        this.$firstName = str;
        this.$lastNamePrefix = str2;
        this.$lastName = str3;
        this.$city = str4;
        this.$country = str5;
        this.$sport = str6;
        this.$role = str7;
        this.$stateViewModel = authViewModel2;
        this.$statusHolder = statusHolder;
    }
    @Override
    public final Continuation g(Object obj, Continuation continuation) {
        String firstName = $firstName;
        String lastNamePrefix = $lastNamePrefix;
        String lastName = $lastName;
        String city = $city;
        String country = $country;
        String sport = $sport;
        String role = $role;
        return new UpdateUserProfileContinuation(this.this$0, firstName, lastNamePrefix, lastName, city, country, sport, role, $stateViewModel, $statusHolder, continuation);
    }
    @Override
    public final Object invoke(Object value, Object obj) {
        UpdateUserProfileContinuation updateUserProfileContinuation = (UpdateUserProfileContinuation)g((CoroutineScope)value, (Continuation)obj);
        kotlin.Unit unit = K4.y_2.a;
        updateUserProfileContinuation.j(unit);
        return unit;
    }
    @Override
    public final Object j(Object obj) {
        K4.a_2.e(obj);

        // A null user here throws NullPointerException at the first setter below.
        User user = this
                .this$0
                .getAppDataRepository()
                .getUser();

                user.setFirstname($firstName);
                user.setLastnameprefix($lastNamePrefix);
                user.setLastname($lastName);
                String string = $city;
                // A blank city, such as an empty string or "  ", is stored as null. The other
                // fields are stored exactly as given, even when blank.
                boolean bl = kotlin.text.StringsKt.isBlank(string);
                String string2 = null;
                if (!bl) {
                    string2 = string;
                }
                user.setCity(string2);
                user.setCountry($country);
                user.setSport($sport);
                user.setRole($role);
                // The same user object is written back to the repository and then handed to
                // saveUser, so both receive the updated fields.
                this.this$0
                .getAppDataRepository()
                .setUser(user);
                this.this$0
                .saveUser(user);
        // Timeouts and UI state go to $stateViewModel, not to this$0.
        this.$stateViewModel.resetTimeouts(false);
        AuthViewModel authViewModel = this.$stateViewModel;
        // The cast throws ClassCastException if the result's data is not a StatusResponse.
        WhistleApiResults uiState = new WhistleApiResults(1, (StatusResponse) $statusHolder.getData(), null, null, false, null, null);
        AppDataAccessor uiStateHolder = authViewModel.getAppDataRepository();
        // Replaces the previous UI state only after the user has been updated and saved.
        uiStateHolder.getAppData().uiState.setValue(uiState);
        return K4.y_2.a;
    }
}
