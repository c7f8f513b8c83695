/*
 * Retrofit endpoints for obtaining access tokens. Each one POSTs a form to the same token/ path
 * and returns TokenResponse. They differ only in the fields sent alongside the OAuth 2.0
 * client_id, client_secret, grant_type and scope, and the grant_type value names the flow
 * requested.
 */
package nl.lanlano.whistle.data.network

import nl.lanlano.whistle.data.responses.TokenResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TokenApi {

    @POST("token/")
    @FormUrlEncoded
    suspend fun requestAccessTokenClient(
        @Field("client_id") client_id: String,
        @Field("client_secret") client_secret: String,
        @Field("grant_type") grant_type: String,
        @Field("scope") scope: String,
    ): TokenResponse

    /**
     * Adds refresh_token to the four common fields.
     */
    @POST("token/")
    @FormUrlEncoded
    suspend fun requestAccessTokenRefresh(
        @Field("client_id") client_id: String,
        @Field("client_secret") client_secret: String,
        @Field("grant_type") grant_type: String,
        @Field("scope") scope: String,
        @Field("refresh_token") refresh_token: String
    ): TokenResponse

    /**
     * Besides OAuth's username and password, this call also sends credentialid,
     * credentialpublickey and token. All are non-null Strings, so every field is present in each
     * request.
     */
    @POST("token/")
    @FormUrlEncoded
    suspend fun requestAccessTokenResource(
        @Field("client_id") client_id: String,
        @Field("client_secret") client_secret: String,
        @Field("grant_type") grant_type: String,
        @Field("scope") scope: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("credentialid") credentialid: String,
        @Field("credentialpublickey") credentialpublickey: String,
        @Field("token") token: String
    ): TokenResponse
}
