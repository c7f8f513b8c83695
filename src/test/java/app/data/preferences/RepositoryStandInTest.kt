/*
 * Sends MatchRepository's calls through MatchApiHelperImpl and Retrofit to a local ApiServer and
 * checks the ApiResult each call returns. Each test first fetches a client token with clientToken
 * and puts it in bearer, which api()'s interceptor reads on every request. One test shares a match
 * and links a second device with the returned code; the other gets a 401 Failure from an already
 * expired token, then a network Failure once the server is stopped.
 */
package app.data.preferences

import android.app.Application
import app.network.MatchApiHelperImpl
import app.network.TokenApiHelperImpl
import kotlinx.coroutines.runBlocking
import nl.lanlano.whistle.data.network.MatchApi
import nl.lanlano.whistle.data.network.TokenApi
import nl.lanlano.whistle.data.responses.StatusResponse
import nl.lanlano.whistle.data.responses.TokenResponse
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.ApiServer

/** A job's calls through the repositories, the ApiHelperImpls and Retrofit to the API stand-in, and back as ApiResult. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryStandInTest {
    private val server = ApiServer()
    private lateinit var url: String
    /**
     * Empty means no Authorization header; each test sets it from the client token before building
     * MatchRepository.
     */
    private var bearer = ""

    @Before
    fun start() {
        url = "http://127.0.0.1:${server.start(0)}/"
    }

    @After
    fun stop() {
        server.stop()
        // Clears the zero lifetime set in expiredTokenAndNoServerComeBackAsFailures, also when
        // that test fails.
        System.clearProperty("whistle.token.lifetime")
    }

    /** Built like the app's Retrofit instances, with the Bearer header AuthInterceptor adds. */
    private inline fun <reified T> api(): T = Retrofit.Builder().baseUrl(url)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            if (bearer.isNotEmpty()) request.addHeader("Authorization", "Bearer $bearer")
            chain.proceed(request.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(T::class.java)

    @Suppress("UNCHECKED_CAST")
    private suspend fun clientToken(): ApiResult {
        val tokens = TokenService(TokenApiHelperImpl(api<TokenApi>()))
        // Uses the client_credentials grant with a null user name; the ApiResult is returned as it
        // is, for the tests to cast.
        return tokens.safeApiCall(TokenRequestContinuation(tokens, "client_credentials", null, "", "", "", null, null, null) as suspend () -> Any?)
    }

    @Test
    fun sharedMatchIsLinkedByItsCode() = runBlocking {
        bearer = (((clientToken() as ApiSuccess).data) as TokenResponse).access_token
        val matches = MatchRepository(MatchApiHelperImpl(api<MatchApi>()))

        // Sharing returns a code in result, and linking another device with that code gives back
        // "1" and the shared data.
        val shared = matches.shareMatch("phone-token", "{\"m1\":3.3}")
        val code = ((shared as ApiSuccess).data as StatusResponse).result!!
        val linked = matches.linkDevice(code, "tv-token")

        assertEquals(StatusResponse(null, "1", "{\"m1\":3.3}"), (linked as ApiSuccess).data)
    }

    @Test
    fun expiredTokenAndNoServerComeBackAsFailures() = runBlocking {
        // A lifetime of "0" makes the token expired as soon as it is issued, so the first match
        // call gets a 401.
        System.setProperty("whistle.token.lifetime", "0")
        bearer = (((clientToken() as ApiSuccess).data) as TokenResponse).access_token
        val matches = MatchRepository(MatchApiHelperImpl(api<MatchApi>()))

        val expired = matches.stopShareMatch("123456789") as Failure
        // The server did answer, so isNetworkError is false and the status code is kept.
        assertEquals(false to 401, expired.isNetworkError to expired.errorCode)
        assertTrue(expired.errorBody!!.string().contains("token_expired"))

        server.stop()
        // With no server the call fails before any response: isNetworkError is true and there is
        // no code or body.
        assertEquals(Failure(true, null, null), matches.stopShareMatch("123456789"))
    }
}
