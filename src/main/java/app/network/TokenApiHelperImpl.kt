/*
 * Builds token requests for TokenApi. Each of the three methods reads the client id and secret
 * from JVM system properties, using the given default when a property is unset. It puts these in
 * front of the caller's values, together with a fixed string that differs per method. All
 * arguments are positional, so their order must match TokenApi's declarations.
 */
package app.network

import nl.lanlano.whistle.data.network.TokenApi
import nl.lanlano.whistle.data.network.TokenApiHelper
import nl.lanlano.whistle.data.responses.TokenResponse

class TokenApiHelperImpl(
    private val tokenApi: TokenApi
): TokenApiHelper {

    override suspend fun requestAccessTokenClient(accessToken: String): TokenResponse {
        return tokenApi.requestAccessTokenClient(
            System.getProperty("whistle.client.id", "YOUR_CLIENT_ID"),
            System.getProperty("whistle.client.secret", "YOUR_CLIENT_SECRET"),
            accessToken,
            "mobile_app",
        )
    }

    override suspend fun requestAccessTokenResource(
        accessToken: String,
        param1: String,
        param2: String,
        param3: String,
        param4: String,
        param5: String,
    ): TokenResponse {
        // param1 to param5 go out in order after the fixed "request access" string, and this class
        // gives them no meaning of its own.
        return tokenApi.requestAccessTokenResource(
            System.getProperty("whistle.client.id", "YOUR_CLIENT_ID"),
            System.getProperty("whistle.client.secret", "YOUR_CLIENT_SECRET"),
            accessToken,
            "request access",
            param1,
            param2,
            param3,
            param4,
            param5,
        )
    }

    override suspend fun requestAccessTokenRefresh(
        accessToken: String,
        refreshToken: String,
    ): TokenResponse {
        return tokenApi.requestAccessTokenRefresh(
            System.getProperty("whistle.client.id", "YOUR_CLIENT_ID"),
            System.getProperty("whistle.client.secret", "YOUR_CLIENT_SECRET"),
            accessToken,
            "renew access",
            refreshToken,
        )
    }
}
