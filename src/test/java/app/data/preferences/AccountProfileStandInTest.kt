/*
 * Runs the account calls of a signed-in user against a local ApiServer over real HTTP. Each test
 * starts the server, builds Retrofit clients whose AuthInterceptor reads the shared session, and
 * signs a user up, activates and signs in before the test body. The server's log is captured, and
 * the tests read mailed links and codes out of it. Result codes come back as strings in
 * StatusResponse.result, "0" for success, and later calls check that the server kept each change.
 */
package app.data.preferences

import android.app.Application
import app.network.AuthInterceptor
import app.network.TokenApiHelperImpl
import app.network.UserApiHelperImpl
import java.io.File
import java.nio.file.Files
import java.util.Base64
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import nl.lanlano.whistle.data.network.TokenApi
import nl.lanlano.whistle.data.network.UserApi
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
 * The calls the account coroutines make for a signed-in user (UserDataUpdate, UpdatePasswordJob,
 * UpdateProfilePictureCoroutine, GetProfilePictureAction, DeleteProfilePicture, SignOffRequest,
 * SignOffConfirm, SignOffFeedback, GetPasskeysAction, SignOut), through the repository, the
 * ApiHelperImpl and AuthInterceptor to the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountProfileStandInTest {
    /**
     * A new server per test instance, so no account outlives a test.
     */
    private val server = ApiServer()
    /**
     * StringBuffer appends are synchronized, since log records can arrive on the server's threads
     * while the test reads.
     */
    private val log = StringBuffer()
    /**
     * Collects every log message under "standin"; the regexes below find activation links, mail
     * codes and feedback lines in it.
     */
    private val logHandler = object : Handler() {
        override fun publish(record: LogRecord) { log.append(record.message).append('\n') }
        override fun flush() {}
        override fun close() {}
    }
    /**
     * Holds the access token; changing accessToken changes the token that later requests carry.
     */
    private val session = AppDataAccessor()
    private lateinit var url: String
    private lateinit var users: UserRepository
    private lateinit var tokens: TokenService

    @Before
    fun start() {
        Logger.getLogger("standin").addHandler(logHandler)
        // start returns the port the server listens on, and the base URL is built from it.
        url = "http://127.0.0.1:${server.start(0)}/"
        users = UserRepository(UserApiHelperImpl(api<UserApi>()))
        tokens = TokenService(TokenApiHelperImpl(api<TokenApi>()))
        // Every test begins with an activated, signed-in user.
        runBlocking { signUpAndSignIn() }
    }

    @After
    fun stop() {
        server.stop()
        Logger.getLogger("standin").removeHandler(logHandler)
    }

    /**
     * Each client adds AuthInterceptor with the shared session, so a token set later applies
     * without rebuilding clients.
     */
    private inline fun <reified T> api(): T = Retrofit.Builder().baseUrl(url)
        .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(session)).build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(T::class.java)

    /**
     * The request continuation is invoked as a plain suspend lambda; grant selects the OAuth flow,
     * and username and password matter only for the password grant.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun token(grant: String, username: String = "", password: String = "") =
        tokens.safeApiCall(TokenRequestContinuation(tokens, grant, username, password, "", "", "push-1", null, null) as suspend () -> Any?)

    /** Ann signs up, opens the activation link and signs in with her password (the password grant). */
    private suspend fun signUpAndSignIn() {
        // The client_credentials token authorises the sign-up call before any user exists.
        session.accessToken = (token("client_credentials") as ApiSuccess).data as TokenResponse
        users.safeApiCall(UserSignupCall(users, "Ann", "van", "Dijk", "NL", EMAIL, PASSWORD, "push-1", "EN", 1))
        // The server logs the activation link instead of mailing it; a missing line makes find
        // return null and fails the test.
        val link = Regex("activation link for $EMAIL: (\\S+)").find(log)!!.groupValues[1]
        // A plain client opens the link, without the interceptor or a token.
        OkHttpClient().newCall(Request.Builder().url(link).build()).execute().close()
        // The password grant works only after activation and replaces the client token.
        session.accessToken = (token("password", EMAIL, PASSWORD) as ApiSuccess).data as TokenResponse
    }

    /**
     * Signing in again returns the stored user data, which the tests use to see what the server
     * kept.
     */
    private suspend fun signIn(password: String) =
        (users.safeApiCall(PasswordRequest(users, EMAIL, password, "push-1", "EN", 1)) as ApiSuccess).data as UserResponse

    /**
     * A failure result makes the cast throw and fails the test.
     */
    private fun status(result: ApiResult) = ((result as ApiSuccess).data as StatusResponse).result

    @Test
    fun aProfileEditIsKeptByTheServer() = runBlocking {
        // "0" only says the call succeeded; the values are checked by signing in again.
        val saved = users.safeApiCall(UserDataUpdateContinuation(users, "Anna", "de", "Vries", "Utrecht", "NL", 2, "Football", 1, "Referee"))
        assertEquals("0", status(saved))

        val user = signIn(PASSWORD).userdata!!
        assertEquals(listOf("Anna", "de", "Vries", "Utrecht", "NL", "Football", "Referee"),
            listOf(user.firstname, user.lastnameprefix, user.lastname, user.city, user.country, user.sport, user.role))
    }

    @Test
    fun aChangedPasswordSignsInAndTheOldOneIsRefused() = runBlocking {
        // The password changes for the signed-in user.
        assertEquals("0", status(users.updatePassword("n3w-s3cret!")))

        assertEquals("0", signIn("n3w-s3cret!").result)
        // The old password is now refused with "-3".
        assertEquals("-3", signIn(PASSWORD).result)
    }

    @Test
    fun aPictureIsUploadedFetchedAndDeleted() = runBlocking {
        val directory = Files.createTempDirectory("images").toFile()
        // Eight arbitrary bytes; the test only compares them after a round trip.
        val picture = byteArrayOf(-1, -40, -1, -32, 1, 2, 3, 4)
        File(directory, "profile_image_1.jpg").writeBytes(picture)

        // The upload's result is the stored file name.
        val uploaded = users.safeApiCall(PasskeyPictureRequest(users, directory.path + "/", "profile_image_1.jpg", 4))
        assertEquals("profile_image_1.jpg", status(uploaded))
        val fetched = status(users.safeApiCall(UserCheckRequest(users, "profile_image_1.jpg", 2)))
        // The fetch returns the picture Base64-encoded; decoding must give back the uploaded
        // bytes.
        assertTrue(picture.contentEquals(Base64.getDecoder().decode(fetched)))

        assertEquals("0", status(users.safeApiCall(AccountRequest(users, 0))))
        // After the delete the fetch answers "-1".
        assertEquals("-1", status(users.safeApiCall(UserCheckRequest(users, "profile_image_1.jpg", 2))))
    }

    @Test
    fun theAccountIsRemovedWithTheMailedCodeAndTheReasonsAreSent() = runBlocking {
        // The server mails a removal code, which shows up in the log.
        assertEquals("0", status(users.safeApiCall(UserCheckRequest(users, "EN", 5))))
        val code = Regex("MAIL to $EMAIL: account removal code (\\d+)").find(log)!!.groupValues[1]

        // Removing the account with the mailed code ends the user's tokens.
        assertEquals("0", status(users.safeApiCall(PasskeyPictureRequest(users, code, "EN", 3))))
        // The removal ends the user's tokens; logout then signs in again as the client, and the
        // reasons go with that token.
        session.accessToken = (token("client_credentials") as ApiSuccess).data as TokenResponse
        assertEquals("0", status(users.signOffFeedback(EMAIL, 1, 0, 0, 1, 0, 0, 0)))
        assertTrue(log.contains("sign-off feedback from $EMAIL: 1 0 0 1 0 0 0"))
        // The removed account can no longer sign in: "-1".
        assertEquals("-1", signIn(PASSWORD).result)
    }

    @Test
    fun signingOutEndsTheSession() = runBlocking {
        // A new account has an empty list, "[]".
        assertEquals("[]", status(users.safeApiCall(AccountRequest(users, 1))))

        assertEquals("0", status(users.safeApiCall(AccountRequest(users, 2))))
        // After sign-out the same request is refused with HTTP 401, so the session's token no
        // longer works.
        assertEquals(401, (users.safeApiCall(AccountRequest(users, 1)) as Failure).errorCode)
    }

    private companion object {
        /**
         * The user every test signs up with; shared by signUpAndSignIn and the later sign-ins.
         */
        const val EMAIL = "ann@example.org"
        const val PASSWORD = "s3cret!"
    }
}
