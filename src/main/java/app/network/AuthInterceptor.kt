/*
 * Adds an Authorization bearer header to each outgoing OkHttp request when the stored access token
 * is non-empty, then sends the rebuilt request down the chain; with an empty token the request
 * goes out without that header.
 */
package app.network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val tokenStore: app.data.preferences.AppDataAccessor) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        val tokenData = tokenStore.accessToken
        Log.d("ApiModule", "Accesstoken is [redacted]")

        val accessToken = tokenData.access_token
        if (accessToken.isNotEmpty()) {
            requestBuilder.addHeader("Authorization", "Bearer $accessToken")
        }

        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
