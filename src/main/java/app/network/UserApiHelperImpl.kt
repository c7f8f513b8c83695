package app.network

import app.http.ImagePart
import app.upload.ImageSource
import nl.lanlano.whistle.data.network.UserApi
import nl.lanlano.whistle.data.network.UserApiHelper
import nl.lanlano.whistle.data.responses.SignInCheckResponse
import nl.lanlano.whistle.data.responses.UserLinkResponse
import nl.lanlano.whistle.data.responses.UserLoginResponse
import nl.lanlano.whistle.data.responses.UserProfileResponse
import retrofit2.Response

/**
 * Every method forwards to UserApi. No validation, retry or response mapping happens here.
 */
class UserApiHelperImpl(
    private val userApi: UserApi
): UserApiHelper {

    override suspend fun getRoles(userId: String): Response<String> {
        return userApi.getRoles(userId = userId)
    }

    override suspend fun deleteProfilePicture(): Response<UserProfileResponse> =
        userApi.deleteProfilePicture()

    override suspend fun getPasskeys(): Response<String> {
        return userApi.getPasskeys()
    }

    /**
     * Nullable tokenFCM and info are passed through as null, not replaced with defaults.
     */
    override suspend fun signUpPasskeyCheck(
        dK: String,
        userId: String,
        iInviteCode: String,
        iTargetEmail: String,
        tokenFCM: String?,
        info: String?,
    ): Response<SignInCheckResponse> {
        return userApi.signUpPasskeyCheck(
            dK = dK,
            userId = userId,
            iInviteCode = iInviteCode,
            iTargetEmail = iTargetEmail,
            tokenFCM = tokenFCM,
            info = info,
        )
    }

    override suspend fun getSports(userId: String): Response<String> {
        return userApi.getSports(userId = userId)
    }

    override suspend fun updateProfilePicture(
        header: ImageSource,
        fileKey: ImagePart,
    ): Response<UserProfileResponse> =
        userApi.updateProfilePicture(
            header = header,
            fileKey = fileKey
        )

    /**
     * Here tokenFCM is non-null, unlike in the sign-in and sign-up calls, while info stays
     * nullable.
     */
    override suspend fun forgetPasswordUpdate(pass: String, userId: String, tokenFCM: String, info: String?): Response<UserLinkResponse> {
        return userApi.forgetPasswordUpdate(
            pass = pass,
            userId = userId,
            tokenFCM = tokenFCM,
            info = info,
        )
    }

    override suspend fun signOffConfirm(
        dK: String,
        pInviteCode: String,
    ): Response<String> {
        return userApi.signOffConfirm(
            dK = dK,
            pInviteCode = pInviteCode,
        )
    }

    /**
     * The return type is inferred from UserApi.createPasskeyStep1, so changing that signature
     * changes this one.
     */
    override suspend fun createPasskeyStep1(userId: String, dK: String) =
        userApi.createPasskeyStep1(userId, dK)

    /**
     * tagName and tagBranch are fixed. signUpPasskey and signInPasskey send the same two values.
     */
    override suspend fun createPasskeyStep2(userId: String, info: String): Response<UserLinkResponse> {
        return userApi.createPasskeyStep2(
            userId = userId,
            tagName = "Android",
            tagBranch = "release",
            info = info,
        )
    }

    /**
     * secondName and lastName may be null and are forwarded unchanged.
     */
    override suspend fun signUpPassword(
        dK: String,
        iLevel: String,
        iRole: String,
        iSport: String,
        iTargetEmail: String,
        secondName: String?,
        lastName: String?,
        userName: String
    ): Response<String> {
        return userApi.signUpPassword(
            dK = dK,
            iLevel = iLevel,
            iRole = iRole,
            iSport = iSport,
            iTargetEmail = iTargetEmail,
            secondName = secondName,
            lastName = lastName,
            userName = userName,
        )
    }

    override suspend fun revokePasskey(userId: String): Response<String> {
        return userApi.revokePasskey(userId = userId)
    }

    override suspend fun signInPasskeyCheck(dK: String): Response<SignInCheckResponse> {
        return userApi.signInPasskeyCheck(dK = dK)
    }

    override suspend fun forgetPasswordRequestReset(
        dK: String,
        pInviteCode: String,
    ): Response<String> {
        return userApi.forgetPasswordRequestReset(
            dK = dK,
            pInviteCode = pInviteCode,
        )
    }

    override suspend fun signOut(): Response<String> =
        userApi.signOut()


    override suspend fun signOffRequest(
        id: String,
    ): Response<String> {
        return userApi.signOffRequest(
            id = id,
        )
    }

    override suspend fun signInPassword(
        userName: String,
        password: String,
        tokenFCM: String?,
        info: String?,
    ): Response<UserLoginResponse> {
        return userApi.signInPassword(
            userName = userName,
            password = password,
            tokenFCM = tokenFCM,
            info = info
        )
    }

    /**
     * The user argument is positional.
     */
    override suspend fun signUpActivate(user: String): Response<String> {
        return userApi.signUpActivate(
            user
        )
    }

    /**
     * All nine arguments are positional, so param1 to param8 must stay in the order UserApi
     * declares; param5 and param7 are Ints.
     */
    override suspend fun userDataUpdate(
        userId: String,
        param1: String,
        param2: String,
        param3: String,
        param4: String,
        param5: Int,
        param6: String,
        param7: Int,
        param8: String,
    ): Response<String> =
        userApi.userDataUpdate(
            userId,
            param1,
            param2,
            param3,
            param4,
            param5,
            param6,
            param7,
            param8,
        )

    override suspend fun updateRole(userId: Int, dK: String): Response<String> =
        userApi.updateRole(userId = userId, dK = dK)

    /**
     * The seven reasons are positional after dK, so swapping two Int parameters in UserApi would
     * compile silently.
     */
    override suspend fun signOffFeedback(
        dK: String,
        feedbackReasonOne: Int,
        feedbackReasonTwo: Int,
        feedbackReasonThree: Int,
        feedbackReasonFour: Int,
        feedbackReasonFive: Int,
        feedbackReasonSix: Int,
        feedbackReasonSeven: Int
    ): Response<String> =
        userApi.signOffFeedback(
            dK, feedbackReasonOne, feedbackReasonTwo, feedbackReasonThree, feedbackReasonFour, feedbackReasonFive, feedbackReasonSix, feedbackReasonSeven
        )

    override suspend fun getProfilePicture(userId: String): Response<UserProfileResponse> =
        userApi.getProfilePicture(
            userId = userId
        )

    override suspend fun updateSport(userId: Int, dK: String): Response<String> =
        userApi.updateSport(
            userId = userId,
            dK = dK,
        )

    /**
     * tagName and tagBranch are fixed, as in createPasskeyStep2.
     */
    override suspend fun signUpPasskey(
        pass: String,
        userId: String,
        tokenFCM: String?,
        info: String?,
    ): Response<UserLinkResponse> {
        return userApi.signUpPasskey(
            pass = pass,
            userId = userId,
            tagName = "Android",
            tagBranch = "release",
            tokenFCM = tokenFCM,
            info = info,
        )
    }

    override suspend fun updatePassword(dK: String): Response<SignInCheckResponse> =
        userApi.updatePassword(
            dK = dK,
        )

    /**
     * tagName and tagBranch are fixed; passkeyResponse is forwarded as a plain String.
     */
    override suspend fun signInPasskey(
        userId: String,
        passkeyResponse: String,
        pass: String,
        tokenFCM: String?,
        info: String?,
    ): Response<UserLoginResponse> {
        return userApi.signInPasskey(
            userId = userId,
            passkeyResponse = passkeyResponse,
            pass = pass,
            tagName = "Android",
            tagBranch = "release",
            tokenFCM = tokenFCM,
            info = info,
        )
    }
}
