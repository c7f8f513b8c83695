/*
 * Runs sign-up, mail activation, password sign-in and token refresh against a local ApiServer that
 * is started before each test and stopped after it. Each API client comes from api(), whose OkHttp
 * client carries the app's AuthInterceptor reading the shared session, so assigning
 * session.accessToken changes the token that later calls send. Messages on the "standin" logger
 * are collected into log, which is where the activation link is found. Both tests call
 * signUpAndActivate first: it gets a client token, signs up, sees the account inactive, follows
 * the link and sees it active.
 */
package app.data.preferences

import android.app.Application
import app.network.AuthInterceptor
import app.network.TemplateApiHelperImpl
import app.network.TokenApiHelperImpl
import app.network.UserApiHelperImpl
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import nl.lanlano.whistle.data.network.TemplateApi
import nl.lanlano.whistle.data.network.TokenApi
import nl.lanlano.whistle.data.network.UserApi
import nl.lanlano.whistle.data.responses.PasskeyResponse
import nl.lanlano.whistle.data.responses.StatusResponse
import nl.lanlano.whistle.data.responses.TokenResponse
import nl.lanlano.whistle.data.responses.UserResponse
import okhttp3.OkHttpClient
import okhttp3.Request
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

/**
 * The calls the sign-up, sign-in and token coroutines make (UserSignupCall, UserCheckRequest,
 * PasswordRequest, TokenRequestContinuation), through the repositories, the ApiHelperImpls and
 * AuthInterceptor to the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountStandInTest {
    /**
     * start(0)'s result becomes the port in url; a new server is made for each test instance.
     */
    private val server = ApiServer()
    /**
     * Holds every message of the "standin" logger, one per line, for the regex in
     * signUpAndActivate; StringBuffer's appends are synchronized.
     */
    private val log = StringBuffer()
    private val logHandler = object : Handler() {
        override fun publish(record: LogRecord) { log.append(record.message).append('\n') }
        override fun flush() {}
        override fun close() {}
    }
    /**
     * Shared by every client api() builds, because each AuthInterceptor reads its token from this
     * object on each request.
     */
    private val session = AppDataAccessor()
    private lateinit var url: String
    private lateinit var users: UserRepository
    private lateinit var tokens: TokenService

    @Before
    fun start() {
        // The handler is attached before the server starts so that its messages are caught, and
        // removed in stop because the logger is global and would otherwise keep feeding old tests'
        // buffers.
        Logger.getLogger("standin").addHandler(logHandler)
        // url must be set before api() runs, since the Retrofit base URL is read when the client
        // is built.
        url = "http://127.0.0.1:${server.start(0)}/"
        users = UserRepository(UserApiHelperImpl(api<UserApi>()))
        tokens = TokenService(TokenApiHelperImpl(api<TokenApi>()))
    }

    @After
    fun stop() {
        server.stop()
        Logger.getLogger("standin").removeHandler(logHandler)
        // Clears the short lifetime that anExpiredUserTokenIsRefreshed sets, also when that test
        // fails before its own clear.
        System.clearProperty("whistle.token.lifetime")
    }

    /** Built like the app's Retrofit instances, with the app's AuthInterceptor reading the session's token. */
    private inline fun <reified T> api(): T = Retrofit.Builder().baseUrl(url)
        .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(session)).build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(T::class.java)

    /** A token request as fetchAccessToken builds it: grant, user name, password, credential id and key, push token, refresh token. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun token(grant: String, username: String = "", password: String = "", refreshToken: String? = null) =
        tokens.safeApiCall(TokenRequestContinuation(tokens, grant, username, password, "", "", "push-1", refreshToken, null) as suspend () -> Any?)

    private suspend fun signUpAndActivate(email: String, password: String) {
        // Sign-up needs a token, so the client_credentials grant's TokenResponse goes into the
        // session first and AuthInterceptor sends it with the sign-up call.
        session.accessToken = (token("client_credentials") as ApiSuccess).data as TokenResponse
        val signUp = users.safeApiCall(UserSignupCall(users, "Ann", "van", "Dijk", "NL", email, password, "push-1", "EN", 1))
        assertEquals("0", ((signUp as ApiSuccess).data as StatusResponse).result)
        val notYet = users.safeApiCall(UserCheckRequest(users, email, 6))
        // Before activation the check gives an empty result, after it a number above zero, so both
        // checks together prove the link did the activating.
        assertEquals("", ((notYet as ApiSuccess).data as PasskeyResponse).result)
        // The user opens the link the activation mail carries.
        val link = Regex("activation link for $email: (\\S+)").find(log)!!.groupValues[1]
        // Only the request matters; close releases the response without reading its body.
        OkHttpClient().newCall(Request.Builder().url(link).build()).execute().close()
        val active = users.safeApiCall(UserCheckRequest(users, email, 6))
        assertTrue(((active as ApiSuccess).data as PasskeyResponse).result!!.toInt() > 0)
    }

    @Test
    fun signUpThenSignInWithAWrongThenTheRightPassword() = runBlocking {
        signUpAndActivate("ann@example.org", "s3cret!")

        val wrong = users.safeApiCall(PasswordRequest(users, "ann@example.org", "wrong", "push-1", "EN", 1))
        // A wrong password still comes back as ApiSuccess, with "-3" in result rather than a
        // Failure.
        assertEquals("-3", ((wrong as ApiSuccess).data as UserResponse).result)
        val right = users.safeApiCall(PasswordRequest(users, "ann@example.org", "s3cret!", "push-1", "EN", 1))
        val signedIn = (right as ApiSuccess).data as UserResponse
        // Pairing result and last name lets one assertion report both.
        assertEquals("0" to "Dijk", signedIn.result to signedIn.userdata!!.lastname)
    }

    @Test
    fun anExpiredUserTokenIsRefreshed() = runBlocking {
        signUpAndActivate("ann@example.org", "s3cret!")
        val templates = TemplateRepository(TemplateApiHelperImpl(api<TemplateApi>()))
        // The lifetime property is set only around this password grant, so only this token is
        // short-lived; the 1100 ms sleep below has it expired by the time the templates call is
        // made, as the 401 shows.
        System.setProperty("whistle.token.lifetime", "1")
        session.accessToken = (token("password", "ann@example.org", "s3cret!") as ApiSuccess).data as TokenResponse
        System.clearProperty("whistle.token.lifetime")
        Thread.sleep(1100)

        val expired = templates.getUserTemplates() as Failure
        assertEquals(401, expired.errorCode)
        // errorBody is a response body, and string() consumes it, so it can be read only once.
        assertTrue(expired.errorBody!!.string().contains("token_expired"))
        // The refresh grant takes the expired token's refresh_token, and storing the new response
        // makes AuthInterceptor send its access token on the retry.
        session.accessToken = (token("refresh_token", refreshToken = session.accessToken.refresh_token) as ApiSuccess).data as TokenResponse
        // A new user has no templates, so result holds the empty JSON array "[]".
        assertEquals(StatusResponse(null, "[]", null), (templates.getUserTemplates() as ApiSuccess).data)
    }
}
