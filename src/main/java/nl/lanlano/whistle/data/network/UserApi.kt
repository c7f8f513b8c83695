/*
 * Retrofit endpoints for the user account: sign-up, sign-in by password or passkey, password
 * reset, profile data and picture, roles, sports, the push token and sign-off. Each call suspends
 * and returns the parsed body, and a non-2xx reply throws HttpException. Return types vary:
 * UserResponse for signInPasskey and signInPassword, PasskeyResponse for createPasskeyStep1,
 * signInPasskeyCheck, signUpActivate, signUpPasskey and signUpPasskeyCheck, and StatusResponse for
 * the rest. Form-encoded POSTs carry @Field values in the body, and GET and DELETE carry @Query
 * values in the URL. updateProfilePicture is the only multipart request.
 */
package nl.lanlano.whistle.data.network

import okhttp3.MultipartBody
import okhttp3.RequestBody

import nl.lanlano.whistle.data.responses.PasskeyResponse
import nl.lanlano.whistle.data.responses.StatusResponse
import nl.lanlano.whistle.data.responses.UserResponse

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UserApi {

    /**
     * Takes no arguments, so the request itself does not name the picture to remove.
     */
    @DELETE("user/v1/profilepicture")
    suspend fun deleteProfilePicture(): StatusResponse

    @GET("user/v1/passkeys")
    suspend fun getPasskeys(): StatusResponse

    @GET("user/v1/roles")
    suspend fun getRoles(
        @Query("language") language: String
    ): StatusResponse

    @GET("user/v1/sports")
    suspend fun getSports(
        @Query("language") language: String
    ): StatusResponse

    /**
     * This is a GET, so profile_picture travels in the URL, percent-encoded by Retrofit.
     */
    @GET("user/v1/profilepicture")
    suspend fun getProfilePicture(
        @Query("profile_picture") profile_picture: String
    ): StatusResponse

    @POST("user/v1/profilepicture")
    @Multipart
    suspend fun updateProfilePicture(
        @Part("profile_picture_name") file: RequestBody,
        @Part file1: MultipartBody.Part
    ): StatusResponse

    /**
     * A DELETE has no body, so credentialid goes in the query string.
     */
    @DELETE("user/v1/revokepasskey")
    suspend fun revokePasskey(
        @Query("credentialid") credentialId: String
    ): StatusResponse

    @POST("user/v1/passwordforgetrequestreset")
    @FormUrlEncoded
    suspend fun forgetPasswordRequestReset(
        @Field("email") email: String,
        @Field("language") language: String
    ): StatusResponse

    /**
     * Repeats the email and language sent by forgetPasswordRequestReset and adds newpassword and
     * code.
     */
    @POST("user/v1/passwordforgetupdate")
    @FormUrlEncoded
    suspend fun forgetPasswordUpdate(
        @Field("email") email: String,
        @Field("newpassword") newPassword: String,
        @Field("code") code: String,
        @Field("language") language: String
    ): StatusResponse

    /**
     * This is a GET, so fullname and email go into the URL query rather than a body. It returns
     * PasskeyResponse, unlike createPasskeyStep2, which returns StatusResponse.
     */
    @GET("user/v1/createpasskeystep1")
    suspend fun createPasskeyStep1(
        @Query("fullname") fullName: String,
        @Query("email") email: String
    ): PasskeyResponse

    /**
     * registrationcredentials is one form string, so the credential produced on the device must be
     * serialised to text before this call.
     */
    @POST("user/v1/createpasskeystep2")
    @FormUrlEncoded
    suspend fun createPasskeyStep2(
        @Field("registrationcredentials") registrationCredentials: String,
        @Field("platform") platform: String,
        @Field("release") release: String,
        @Field("token") token: String
    ): StatusResponse

    /**
     * Sends only the email. signInPasskey below sends it again with credentialid,
     * publickeycredential and the device fields.
     */
    @GET("user/v1/signinpasskeycheck")
    suspend fun signInPasskeyCheck(
        @Query("email") email: String
    ): PasskeyResponse

    @POST("user/v1/signinpasskey")
    @FormUrlEncoded
    suspend fun signInPasskey(
        @Field("email") email: String,
        @Field("credentialid") credentialId: String,
        @Field("publickeycredential") publicKeyCredentials: String,
        @Field("platform") platform: String,
        @Field("release") release: String,
        @Field("token") token: String,
        @Field("language") language: String
    ): UserResponse

    /**
     * The password goes in the form body of a POST, not in the URL.
     */
    @POST("user/v1/signinpassword")
    @FormUrlEncoded
    suspend fun signInPassword(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("token") token: String,
        @Field("language") language: String
    ): UserResponse

    /**
     * signOffRequest at the end sends only language, and this call adds code.
     */
    @POST("user/v1/signoffconfirm")
    @FormUrlEncoded
    suspend fun signOffConfirm(
        @Field("code") code: String,
        @Field("language") language: String
    ): StatusResponse

    /**
     * Sign-out is a GET with no parameters.
     */
    @GET("user/v1/signout")
    suspend fun signOut(): StatusResponse

    @POST("user/v1/signupactivate")
    @FormUrlEncoded
    suspend fun signUpActivate(
        @Field("email") email: String
    ): PasskeyResponse

    @POST("user/v1/signuppasskey")
    @FormUrlEncoded
    suspend fun signUpPasskey(
        @Field("email") email: String,
        @Field("registrationcredentials") registrationCredentials: String,
        @Field("platform") platform: String,
        @Field("release") release: String,
        @Field("token") token: String,
        @Field("language") language: String
    ): PasskeyResponse

    /**
     * Sends the profile fields and token without password or language. signUpPassword below sends
     * the same profile fields plus password and language.
     */
    @POST("user/v1/signuppasskeycheck")
    @FormUrlEncoded
    suspend fun signUpPasskeyCheck(
        @Field("firstname") firstname: String,
        @Field("prefixlastname") prefixLastname: String,
        @Field("lastname") lastname: String,
        @Field("country") country: String,
        @Field("email") email: String,
        @Field("token") token: String
    ): PasskeyResponse

    @POST("user/v1/signuppassword")
    @FormUrlEncoded
    suspend fun signUpPassword(
        @Field("firstname") firstname: String,
        @Field("prefixlastname") prefixLastname: String,
        @Field("lastname") lastname: String,
        @Field("country") country: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("token") token: String,
        @Field("language") language: String
    ): StatusResponse

    /**
     * Both the old and the new value are required non-null Strings.
     */
    @POST("user/v1/fbtokenupdate")
    @FormUrlEncoded
    suspend fun updateFirebaseToken(
        @Field("fbtoken_old") fbtoken_old: String,
        @Field("fbtoken_new") fbtoken_new: String
    ): StatusResponse

    @POST("user/v1/passwordupdate")
    @FormUrlEncoded
    suspend fun updatePassword(
        @Field("passwordnew") passwordNew: String
    ): StatusResponse

    @POST("user/v1/roleupdate")
    @FormUrlEncoded
    suspend fun updateRole(
        @Field("roleidnew") roleIdNew: Int,
        @Field("rolenew") roleNew: String
    ): StatusResponse

    @POST("user/v1/sportupdate")
    @FormUrlEncoded
    suspend fun updateSport(
        @Field("sportidnew") sportIdNew: Int,
        @Field("sportnew") sportNew: String
    ): StatusResponse

    /**
     * Carries the same sportidnew/sportnew and roleidnew/rolenew keys that updateSport and
     * updateRole send, together with the profile fields.
     */
    @POST("user/v1/update")
    @FormUrlEncoded
    suspend fun userDataUpdate(
        @Field("firstname") firstname: String,
        @Field("prefixlastname") prefixLastname: String,
        @Field("lastname") lastname: String,
        @Field("city") city: String,
        @Field("country") country: String,
        @Field("sportidnew") sportIdNew: Int,
        @Field("sportnew") sportNew: String,
        @Field("roleidnew") roleIdNew: Int,
        @Field("rolenew") roleNew: String
    ): StatusResponse

    /**
     * Seven separate Int fields, feedback_option_1 through feedback_option_7, each sent as its
     * decimal string.
     */
    @POST("user/v1/signofffeedback")
    @FormUrlEncoded
    suspend fun signOffFeedback(
        @Field("email") email: String,
        @Field("feedback_option_1") feedback_option_1: Int,
        @Field("feedback_option_2") feedback_option_2: Int,
        @Field("feedback_option_3") feedback_option_3: Int,
        @Field("feedback_option_4") feedback_option_4: Int,
        @Field("feedback_option_5") feedback_option_5: Int,
        @Field("feedback_option_6") feedback_option_6: Int,
        @Field("feedback_option_7") feedback_option_7: Int
    ): StatusResponse

    @POST("user/v1/signoffrequest")
    @FormUrlEncoded
    suspend fun signOffRequest(@Field("language") language: String): StatusResponse
}
