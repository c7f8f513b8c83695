/*
 * Retrofit endpoints for sharing a live match, linking devices and TVs to a match code, and
 * syncing the user's match history. Every call suspends and returns the parsed StatusResponse, and
 * a non-2xx reply throws HttpException. Form-encoded POST and PUT calls send their @Field values
 * in the body, while GET and DELETE pass their arguments as query parameters.
 */
package nl.lanlano.whistle.data.network

import nl.lanlano.whistle.data.responses.StatusResponse

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface MatchApi {

    /**
     * matchdata is a single form string, so any structured match data must be serialised to text
     * before this call.
     */
    @POST("match/v1/create")
    @FormUrlEncoded
    suspend fun shareMatch(
        @Field("token") token: String,
        @Field("matchdata") matchData: String
    ): StatusResponse

    /**
     * The path userhistory/v1/ is shared by this PUT and by the GET, DELETE and POST below. The
     * HTTP verb alone selects which operation the server performs.
     */
    @PUT("userhistory/v1/")
    @FormUrlEncoded
    suspend fun insertUserHistory(
        @Field("historyid") history_id: Int,
        @Field("templatename") template_name: String,
        @Field("historydata") history_data: String
    ): StatusResponse

    @GET("userhistory/v1/")
    suspend fun getUserHistory(): StatusResponse

    @DELETE("userhistory/v1/")
    suspend fun deleteUserHistory(
        @Query("historyid") history_id: Int
    ): StatusResponse

    @FormUrlEncoded
    @POST("match/v1/link")
    suspend fun linkDevice(
        @Field("matchcode") matchCode: String,
        @Field("devicetoken") deviceToken: String
    ): StatusResponse

    @FormUrlEncoded
    @POST("match/v1/unlink")
    suspend fun unlinkDevice(
        @Field("matchcode") matchCode: String,
        @Field("devicetoken") deviceToken: String
    ): StatusResponse

    @FormUrlEncoded
    @POST("tv/v2/link_tv")
    suspend fun linkTV(
        @Field("uniquecode") uniqueCode: String,
        @Field("matchcode") matchCode: String,
        @Field("requestimmediatelink") requestImmediateLink: Int?,
        @Field("enteredpin") enteredPin: String
    ): StatusResponse

    /**
     * userid and token travel in the form body with historydata, which is one string field.
     */
    @POST("userhistory/v1/")
    @FormUrlEncoded
    suspend fun pushAllUserHistory(
        @Field("userid") userId: Int,
        @Field("token") token: String,
        @Field("historydata") historyData: String
    ): StatusResponse

    /**
     * action is a free-form string, and nothing here restricts its values.
     */
    @FormUrlEncoded
    @POST("match/v1/update")
    suspend fun updateMatch(
        @Field("matchcode") matchCode: String,
        @Field("matchdata") matchData: String,
        @Field("action") action: String
    ): StatusResponse

    @FormUrlEncoded
    @POST("match/v1/stop")
    suspend fun stopShareMatch(
        @Field("matchcode") matchCode: String
    ): StatusResponse
}
