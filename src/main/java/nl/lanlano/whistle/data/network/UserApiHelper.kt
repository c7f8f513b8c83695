/*
 * Annotation-free counterpart of UserApi, keeping each operation's return type. Several parameters
 * are renamed relative to UserApi, so a forwarding implementation matches arguments to form fields
 * by position and meaning, not by name.
 */
package nl.lanlano.whistle.data.network

import nl.lanlano.whistle.data.responses.PasskeyResponse
import nl.lanlano.whistle.data.responses.StatusResponse
import nl.lanlano.whistle.data.responses.UserResponse

import okhttp3.MultipartBody

import okhttp3.RequestBody

/**
 * Mirrors UserApi with differences an implementation has to bridge. createPasskeyStep2 and
 * signUpPasskey have no platform or release parameter, and signInPasskey has no release or
 * language parameter, so those fields must come from elsewhere.
 */
interface UserApiHelper {

    suspend fun deleteProfilePicture(): StatusResponse

    suspend fun getPasskeys(): StatusResponse

    suspend fun getRoles(
        language: String
    ): StatusResponse

    suspend fun getSports(
        language: String
    ): StatusResponse

    suspend fun getProfilePicture(
        profile_picture: String
    ): StatusResponse

    /**
     * Takes the already-built RequestBody and MultipartBody.Part, so the caller builds the parts.
     * UserClubApiHelper.updateUserClubLogo, by contrast, takes plain strings.
     */
    suspend fun updateProfilePicture(
        file: RequestBody,
        file1: MultipartBody.Part
    ): StatusResponse

    suspend fun revokePasskey(
        credentialId: String
    ): StatusResponse

    suspend fun forgetPasswordRequestReset(
        email: String,
        language: String
    ): StatusResponse

    suspend fun forgetPasswordUpdate(
        email: String,
        newPassword: String,
        code: String,
        language: String
    ): StatusResponse

    suspend fun createPasskeyStep1(
        fullName: String,
        email: String
    ): PasskeyResponse

    /**
     * platform and release are filled in by the implementation, as for signUpPasskey.
     */
    suspend fun createPasskeyStep2(
        registrationCredentials : String,
        token: String
    ): StatusResponse

    suspend fun signInPasskeyCheck(
        email: String
    ): PasskeyResponse

    /**
     * This is the only passkey call in this interface that accepts platform from the caller. A
     * forwarding implementation can pass it straight to UserApi's platform field.
     */
    suspend fun signInPasskey(
        email: String,
        credentialId : String,
        publicKeyCredentials: String,
        platform: String,
        token: String
    ): UserResponse

    /**
     * Matches UserApi.signInPassword argument for argument, so it can forward unchanged.
     */
    suspend fun signInPassword(
        email: String,
        password : String,
        token: String,
        language: String
    ): UserResponse

    suspend fun signOffConfirm(
        code: String,
        language: String
    ): StatusResponse

    suspend fun signOut(): StatusResponse

    suspend fun signUpActivate(
        email: String
    ): PasskeyResponse

    suspend fun signUpPasskey(
        email: String,
        registrationCredentials: String,
        token: String,
        language: String
    ): PasskeyResponse

    suspend fun signUpPasskeyCheck(
        firstName: String,
        prefixLastname: String,
        lastname: String,
        country: String,
        email: String,
        token: String
    ): PasskeyResponse

    /**
     * firstName here feeds UserApi's firstname field. The order matches UserApi.signUpPassword.
     */
    suspend fun signUpPassword(
        firstName: String,
        prefixLastname: String,
        lastname: String,
        country: String,
        email: String,
        password: String,
        token: String,
        language: String
    ): StatusResponse

    /**
     * oldFirebaseToken maps to fbtoken_old and newFirebaseToken to fbtoken_new. Both are Strings,
     * so swapping them still compiles.
     */
    suspend fun updateFirebaseToken(
        oldFirebaseToken: String,
        newFirebaseToken: String
    ): StatusResponse

    suspend fun updatePassword(
        newPassword: String
    ): StatusResponse

    suspend fun updateRole(
        roleNewId: Int,
        roleNewName: String
    ): StatusResponse

    suspend fun updateSport(
        sportNewId: Int,
        sportNewName: String
    ): StatusResponse

    /**
     * Argument order follows UserApi.userDataUpdate: the profile strings, then the sport pair,
     * then the role pair. sportNewId and roleNewId are both Int, so swapping them still compiles.
     */
    suspend fun userDataUpdate(
        firstname: String,
        prefixLastname: String,
        lastname: String,
        city: String,
        country: String,
        sportNewId: Int,
        sportNewName: String,
        roleNewId: Int,
        roleNewName: String
    ): StatusResponse

    /**
     * The seven Int options pass through positionally to feedback_option_1 to feedback_option_7.
     */
    suspend fun signOffFeedback(
        email: String,
        feedback_option_1: Int,
        feedback_option_2: Int,
        feedback_option_3: Int,
        feedback_option_4: Int,
        feedback_option_5: Int,
        feedback_option_6: Int,
        feedback_option_7: Int
    ): StatusResponse

    suspend fun signOffRequest(
        language: String
    ): StatusResponse
}
