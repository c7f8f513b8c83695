/*
 * Implements UserApiHelper by forwarding each account, sign-up, passkey, password, sign-off,
 * profile, sport and role call to the injected UserApi and returning its response unchanged. The
 * class keeps no state and catches nothing, so network and parsing failures reach the caller. A
 * few methods add values of their own: createPasskeyStep2, signUpPasskey and signInPasskey fix the
 * release value, and the first two also fix platform. signInPasskey also picks the language from
 * the device locale. Most calls pass arguments by name. The positional ones depend on the order
 * UserApi declares.
 */
package app.network

import java.util.Locale
import nl.lanlano.whistle.data.network.UserApi
import nl.lanlano.whistle.data.network.UserApiHelper
import nl.lanlano.whistle.data.responses.PasskeyResponse
import nl.lanlano.whistle.data.responses.StatusResponse
import nl.lanlano.whistle.data.responses.UserResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserApiHelperImpl(
    private val userApi: UserApi
): UserApiHelper {

    /**
     * The language is sent as given. No default is applied here when it is empty, and getSports
     * behaves the same way.
     */
    override suspend fun getRoles(language: String): StatusResponse {
        return userApi.getRoles(language = language)
    }

    override suspend fun deleteProfilePicture(): StatusResponse =
        userApi.deleteProfilePicture()

    override suspend fun getPasskeys(): StatusResponse {
        return userApi.getPasskeys()
    }

    /**
     * All six fields are passed by name.
     */
    override suspend fun signUpPasskeyCheck(
        firstName: String,
        prefixLastname: String,
        lastname: String,
        country: String,
        email: String,
        token: String,
    ): PasskeyResponse {
        // The helper's firstName maps to UserApi's lowercase firstname parameter, as in
        // signUpPassword, while the other names match one to one.
        return userApi.signUpPasskeyCheck(
            firstname = firstName,
            prefixLastname = prefixLastname,
            lastname = lastname,
            country = country,
            email = email,
            token = token,
        )
    }

    override suspend fun getSports(language: String): StatusResponse {
        return userApi.getSports(language = language)
    }

    /**
     * Both bodies are built by the caller and pass through untouched. Unlike updateUserClubLogo,
     * this method does no file or media-type handling.
     */
    override suspend fun updateProfilePicture(
        file: RequestBody,
        file1: MultipartBody.Part,
    ): StatusResponse =
        userApi.updateProfilePicture(
            file = file,
            file1 = file1
        )

    /**
     * The code is the one the user received by mail for this reset.
     */
    override suspend fun forgetPasswordUpdate(email: String, newPassword: String, code: String, language: String): StatusResponse {
        return userApi.forgetPasswordUpdate(
            email = email,
            newPassword = newPassword,
            code = code,
            language = language,
        )
    }

    override suspend fun signOffConfirm(
        code: String,
        language: String,
    ): StatusResponse {
        return userApi.signOffConfirm(
            code = code,
            language = language,
        )
    }

    /**
     * With no declared return type, the result type is inferred from UserApi.createPasskeyStep1
     * and follows any change there. fullName and email are positional.
     */
    override suspend fun createPasskeyStep1(fullName: String, email: String) =
        userApi.createPasskeyStep1(fullName, email)

    /**
     * platform and release are fixed. signUpPasskey and signInPasskey send the same two values.
     */
    override suspend fun createPasskeyStep2(registrationCredentials: String, token: String): StatusResponse {
        // Only registrationCredentials and token come from the caller.
        return userApi.createPasskeyStep2(
            registrationCredentials = registrationCredentials,
            platform = "Android",
            release = "release",
            token = token,
        )
    }

    /**
     * All eight fields are passed by name.
     */
    override suspend fun signUpPassword(
        firstName: String,
        prefixLastname: String,
        lastname: String,
        country: String,
        email: String,
        password: String,
        token: String,
        language: String
    ): StatusResponse {
        return userApi.signUpPassword(
            firstname = firstName,
            prefixLastname = prefixLastname,
            lastname = lastname,
            country = country,
            email = email,
            password = password,
            token = token,
            language = language,
        )
    }

    override suspend fun revokePasskey(credentialId: String): StatusResponse {
        return userApi.revokePasskey(credentialId = credentialId)
    }

    /**
     * Returns a PasskeyResponse, like signUpPasskeyCheck and signUpActivate, rather than a
     * StatusResponse.
     */
    override suspend fun signInPasskeyCheck(email: String): PasskeyResponse {
        return userApi.signInPasskeyCheck(email = email)
    }

    override suspend fun forgetPasswordRequestReset(
        email: String,
        language: String,
    ): StatusResponse {
        // Both steps of the password reset, this one and forgetPasswordUpdate, send the caller's
        // language along with the email.
        return userApi.forgetPasswordRequestReset(
            email = email,
            language = language,
        )
    }

    override suspend fun signOut(): StatusResponse =
        userApi.signOut()


    override suspend fun signOffRequest(
        language: String,
    ): StatusResponse {
        // Only the language is sent from here.
        return userApi.signOffRequest(
            language = language,
        )
    }

    /**
     * Returns a UserResponse, as signInPasskey does. The other sign-up and passkey calls return
     * StatusResponse or PasskeyResponse.
     */
    override suspend fun signInPassword(
        email: String,
        password: String,
        token: String,
        language: String,
    ): UserResponse {
        return userApi.signInPassword(
            email = email,
            password = password,
            token = token,
            language = language
        )
    }

    /**
     * The email argument is positional.
     */
    override suspend fun signUpActivate(email: String): PasskeyResponse {
        return userApi.signUpActivate(
            email
        )
    }

    /**
     * All nine arguments are positional, so they must stay in the order UserApi declares;
     * sportNewId and roleNewId are Ints.
     */
    override suspend fun userDataUpdate(
        firstname: String,
        prefixLastname: String,
        lastname: String,
        city: String,
        country: String,
        sportNewId: Int,
        sportNewName: String,
        roleNewId: Int,
        roleNewName: String,
    ): StatusResponse =
        userApi.userDataUpdate(
            firstname,
            prefixLastname,
            lastname,
            city,
            country,
            sportNewId,
            sportNewName,
            roleNewId,
            roleNewName,
        )

    /**
     * roleNewId and roleNewName are positional, as in userDataUpdate, and updateSport follows the
     * same pattern.
     */
    override suspend fun updateRole(roleNewId: Int, roleNewName: String): StatusResponse =
        userApi.updateRole(roleNewId, roleNewName)

    /**
     * The seven reasons are positional after email, so swapping two Int parameters in UserApi would
     * compile silently.
     */
    override suspend fun signOffFeedback(
        email: String,
        feedback_option_1: Int,
        feedback_option_2: Int,
        feedback_option_3: Int,
        feedback_option_4: Int,
        feedback_option_5: Int,
        feedback_option_6: Int,
        feedback_option_7: Int
    ): StatusResponse =
        userApi.signOffFeedback(
            email, feedback_option_1, feedback_option_2, feedback_option_3, feedback_option_4, feedback_option_5, feedback_option_6, feedback_option_7
        )

    /**
     * profile_picture is forwarded by name and is not checked for emptiness.
     */
    override suspend fun getProfilePicture(profile_picture: String): StatusResponse =
        userApi.getProfilePicture(
            profile_picture = profile_picture
        )

    override suspend fun updateSport(sportNewId: Int, sportNewName: String): StatusResponse =
        userApi.updateSport(
            sportNewId,
            sportNewName,
        )

    /**
     * platform and release are fixed, as in createPasskeyStep2.
     */
    override suspend fun signUpPasskey(
        email: String,
        registrationCredentials: String,
        token: String,
        language: String,
    ): PasskeyResponse {
        // email and language come from the caller here, which createPasskeyStep2 does not send.
        return userApi.signUpPasskey(
            email = email,
            registrationCredentials = registrationCredentials,
            platform = "Android",
            release = "release",
            token = token,
            language = language,
        )
    }

    /**
     * Only the new password is sent, positionally. No current password is passed at this layer.
     */
    override suspend fun updatePassword(newPassword: String): StatusResponse =
        userApi.updatePassword(
            newPassword,
        )

    /**
     * platform and release are fixed; the language is the app's NL or EN as the other calls send it.
     */
    override suspend fun signInPasskey(
        email: String,
        credentialId: String,
        publicKeyCredentials: String,
        platform: String,
        token: String,
    ): UserResponse {
        // Only release is fixed here; platform comes from the caller. The language is "NL" only
        // when the default locale string is exactly "nl_NL", so "nl_BE" or a bare "nl" locale
        // sends "EN".
        return userApi.signInPasskey(
            email = email,
            credentialId = credentialId,
            publicKeyCredentials = publicKeyCredentials,
            platform = platform,
            release = "release",
            token = token,
            language = if (Locale.getDefault().toString() == "nl_NL") "NL" else "EN",
        )
    }

    /**
     * Old token first, new token second, as UserApi sends fbtoken_old and fbtoken_new.
     */
    override suspend fun updateFirebaseToken(oldFirebaseToken: String, newFirebaseToken: String): StatusResponse =
        userApi.updateFirebaseToken(oldFirebaseToken, newFirebaseToken)
}
