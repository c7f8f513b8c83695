/*
 * Declares the Retrofit endpoints for registering this device and for managing the user's linked
 * devices and TVs. Each relative path is resolved against the client's base URL. Every call
 * suspends and returns the parsed StatusResponse body, and a non-2xx reply surfaces as an
 * HttpException instead. POST methods send an application/x-www-form-urlencoded body built from
 * their @Field values, while GET and DELETE methods carry their arguments as @Query parameters in
 * the URL.
 */
package nl.lanlano.whistle.data.network

import nl.lanlano.whistle.data.responses.StatusResponse

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DeviceApi {

    @FormUrlEncoded
    @POST("devices/v1/")
    suspend fun registerNewDevice(
        @Field("token") token: String,
        @Field("os") os: String,
        @Field("os_version") os_version: String,
        @Field("os_sdk") os_sdk: String,
        @Field("version") version: String,
        @Field("manufacturer") manufacturer: String,
        @Field("model") model: String,
        @Field("country") country: String,
        @Field("language") language: String,
        @Field("timezone") timezone: String
    ): StatusResponse

    /**
     * Sends a subset of registerNewDevice's fields to a separate path. The os and manufacturer
     * fields are absent, so they are never sent on update.
     */
    @FormUrlEncoded
    @POST("devices/v1/update/")
    suspend fun updateRegisteredDevice(
        @Field("token") token: String,
        @Field("os_version") os_version: String,
        @Field("os_sdk") os_sdk: String,
        @Field("version") version: String,
        @Field("model") model: String,
        @Field("country") country: String,
        @Field("language") language: String,
        @Field("timezone") timezone: String
    ): StatusResponse

    /**
     * Takes no arguments, so nothing in the request line or body names the user.
     */
    @GET("userdevices/v1/")
    suspend fun getUserDevices(): StatusResponse

    @FormUrlEncoded
    @POST("userdevices/v1/signinwatch")
    suspend fun signInWatch(
        @Field("token") token: String
    ): StatusResponse

    /**
     * Both this call and signInTV send the uniquecode field. signInTV also adds signincode.
     */
    @FormUrlEncoded
    @POST("userdevices/v1/requestsignintv")
    suspend fun requestSignInTV(
        @Field("uniquecode") uniqueCode: String
    ): StatusResponse

    @FormUrlEncoded
    @POST("userdevices/v1/signintv")
    suspend fun signInTV(
        @Field("uniquecode") uniqueCode: String,
        @Field("signincode") signInCode: String
    ): StatusResponse

    /**
     * A DELETE carries no body, so the id goes in the query string. For example, deviceId 42
     * yields userdevices/v1/unregister?deviceid=42.
     */
    @DELETE("userdevices/v1/unregister")
    suspend fun unregisterDevice(
        @Query("deviceid") deviceId: Int
    ): StatusResponse

    @GET("usertv/v1/status")
    suspend fun getUserTvStatus(
        @Query("tv_id") tv_id: Int
    ): StatusResponse

    @GET("usertv/v1/settings")
    suspend fun getUserTvSettings(
        @Query("tv_id") tv_id: Int
    ): StatusResponse

    /**
     * getUserTvStatus and getUserTvSettings put tv_id in the query, but this POST sends it as a
     * form field.
     */
    @FormUrlEncoded
    @POST("usertv/v1/unlink")
    suspend fun unlinkUserTv(
        @Field("tv_id") tv_id: Int
    ): StatusResponse

    @FormUrlEncoded
    @POST("usertv/v1/name")
    suspend fun updateUserTvName(
        @Field("tv_id") tv_id: Int,
        @Field("name") name: String
    ): StatusResponse

    /**
     * GET and POST share the path usertv/v1/settings, and only the verb tells a read from a write.
     * No parameter is nullable, so every setting is sent on each call. Each Int goes out through
     * toString, so 1 is sent as "1".
     */
    @FormUrlEncoded
    @POST("usertv/v1/settings")
    suspend fun updateUserTvSettings(
        @Field("tv_id") tv_id: Int,
        @Field("protectsettings") protectSettings: Int,
        @Field("settingspin") settingsPin: String,
        @Field("useshowcards") useShowCards: Int,
        @Field("useshowcardcountdown") useShowCardCountdown: Int,
        @Field("usesoundwarning") useSoundWarning: Int,
        @Field("recommendedtemplatename") recommendedTemplateName: String,
        @Field("recommendedtemplate") recommendedTemplate: String,
        @Field("refreshlinkingpin") refreshLinkingPin: Int,
        @Field("autounlink") autoUnlink: Int,
        @Field("alwaysasklinkingpin") alwaysAskLinkingPin: Int,
        @Field("forceunlink") forceUnlink: Int,
        @Field("showlinkingpinonmatchscreen") showLinkingPinOnMatchScreen: Int,
        @Field("tickertext") tickerText: String
    ): StatusResponse
}
