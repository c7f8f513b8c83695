/*
 * Narrower front for TokenApi whose parameter lists differ from TokenApi's. An implementation must
 * supply the missing client fields and map these arguments onto the form fields itself.
 */
package nl.lanlano.whistle.data.network

import nl.lanlano.whistle.data.responses.TokenResponse

interface TokenApiHelper {

    suspend fun requestAccessTokenClient(
        clientSecret: String
    ): TokenResponse

    suspend fun requestAccessTokenResource(
        client_id: String,
        clientSecret: String,
        clientGrant: String,
        clientScope: String,
        refreshToken: String,
        client_token: String
    ): TokenResponse

    suspend fun requestAccessTokenRefresh(
        appPassword: String,
        password: String
    ): TokenResponse
}
