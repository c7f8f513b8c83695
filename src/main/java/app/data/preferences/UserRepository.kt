package app.data.preferences

import nl.lanlano.whistle.data.network.UserApiHelper

/**
 * Account, sign-in, sign-up, passkey and profile calls, each through safeApiCall. The calls the
 * jobs build themselves are AccountRequest, UserCheckRequest, PasskeyPictureRequest,
 * PasswordRequest, UserSignupCall and UserDataUpdateContinuation.
 */
class UserRepository(val userApi: UserApiHelper) : BaseRepository() {

    suspend fun revokePasskey(credentialId: String) = safeApiCall { userApi.revokePasskey(credentialId) }

    suspend fun forgetPasswordRequestReset(email: String, language: String) = safeApiCall { userApi.forgetPasswordRequestReset(email, language) }

    suspend fun forgetPasswordUpdate(email: String, newPassword: String, code: String, language: String) =
        safeApiCall { userApi.forgetPasswordUpdate(email, newPassword, code, language) }

    suspend fun signInPasskey(email: String, credentialId: String, publicKeyCredentials: String, platform: String, token: String) =
        safeApiCall { userApi.signInPasskey(email, credentialId, publicKeyCredentials, platform, token) }

    suspend fun updatePassword(newPassword: String) = safeApiCall { userApi.updatePassword(newPassword) }

    suspend fun updateRole(roleNewId: Int, roleNewName: String) = safeApiCall { userApi.updateRole(roleNewId, roleNewName) }

    suspend fun updateSport(sportNewId: Int, sportNewName: String) = safeApiCall { userApi.updateSport(sportNewId, sportNewName) }

    /** The options in their numbered order, each 1 when chosen and 0 when not. */
    suspend fun signOffFeedback(email: String, option1: Int, option2: Int, option3: Int, option4: Int, option5: Int, option6: Int, option7: Int) =
        safeApiCall { userApi.signOffFeedback(email, option1, option2, option3, option4, option5, option6, option7) }
}
