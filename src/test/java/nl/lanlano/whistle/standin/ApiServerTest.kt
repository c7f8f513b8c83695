/*
 * Runs the app's Retrofit interfaces against an in-process ApiServer started on a free port for
 * each test, so requests pass through the same Gson converter and Bearer header the app uses. The
 * server's "standin" logger is captured into `log`, where the tests find the activation links and
 * mailed codes it reports. One test walks password sign-up, activation, sign-in, token expiry and
 * refresh, and a template insert, update and list. The other builds WebAuthn registration and
 * assertion data with a software P-256 key and signs up and signs in with a passkey.
 */
package nl.lanlano.whistle.standin

import com.google.gson.JsonParser
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import nl.lanlano.whistle.data.network.TemplateApi
import nl.lanlano.whistle.data.network.TokenApi
import nl.lanlano.whistle.data.network.UserApi
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.ApiServer

/** The app's own Retrofit interfaces against the API stand-in: sign-up, sign-in, token refresh, templates, passkeys. */
class ApiServerTest {
    /**
     * JUnit 4 creates a new instance for each test method, so each test gets its own server.
     */
    private val server = ApiServer()
    /**
     * StringBuffer's methods are synchronized, so log appends and the test's reads never
     * interleave mid-call.
     */
    private val log = StringBuffer()
    private val logHandler = object : Handler() {
        // Only the message is kept, one per line, which is the text the regexes below search.
        override fun publish(record: LogRecord) { log.append(record.message).append('\n') }
        override fun flush() {}
        override fun close() {}
    }
    private lateinit var url: String
    /**
     * Empty means no Authorization header is sent; tests set it once they hold a token.
     */
    private var bearer = ""
    private val clientId = System.getProperty("whistle.client.id", "YOUR_CLIENT_ID")
    private val secret = System.getProperty("whistle.client.secret", "YOUR_CLIENT_SECRET")

    @Before
    fun start() {
        Logger.getLogger("standin").addHandler(logHandler)
        url = "http://127.0.0.1:${server.start(0)}/"
    }

    @After
    fun stop() {
        server.stop()
        Logger.getLogger("standin").removeHandler(logHandler)
        // Also cleared here, so a failure between setting and clearing the short lifetime can't
        // carry it into later tests.
        System.clearProperty("whistle.token.lifetime")
    }

    /** Built like the app's "api" Retrofit: Gson converter, a Bearer header as AuthInterceptor adds it. */
    private inline fun <reified T> api(): T = Retrofit.Builder().baseUrl(url)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // The interceptor reads `bearer` on every request, so changing it takes effect on API
            // objects that were already built.
            if (bearer.isNotEmpty()) request.addHeader("Authorization", "Bearer $bearer")
            chain.proceed(request.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(T::class.java)

    /**
     * Returns the HttpException the call threw; if the call succeeds, the cast of null throws and
     * the test fails.
     */
    private suspend fun refused(call: suspend () -> Any): HttpException = runCatching { call() }.exceptionOrNull() as HttpException

    private fun activate(email: String) {
        // Opening the logged activation link activates the account; the reply must carry
        // "result":"0".
        val link = Regex("activation link for $email: (\\S+)").find(log)!!.groupValues[1]
        OkHttpClient().newCall(Request.Builder().url(link).build()).execute().use { assertTrue(it.body!!.string().contains("\"result\":\"0\"")) }
    }

    @Test
    fun signUpSignInRefreshAndTemplateRoundTrip() = runBlocking<Unit> {
        val tokens = api<TokenApi>()
        val users = api<UserApi>()
        val templates = api<TemplateApi>()
        val email = "ann@example.org"

        assertEquals(401, refused { tokens.requestAccessTokenClient(clientId, "wrong", "client_credentials", "mobile_app") }.code())
        bearer = tokens.requestAccessTokenClient(clientId, secret, "client_credentials", "mobile_app").access_token

        // Sign-up; the account is active only once the mailed link with the code is opened.
        assertEquals("0", users.signUpPassword("Ann", "van", "Dijk", "NL", email, "s3cret!", "push-1", "EN").result)
        // Before activation this returns an empty result, and afterwards a positive number
        // (checked below).
        assertEquals("", users.signUpActivate(email).result)
        val link = Regex("activation link for $email: (\\S+)").find(log)!!.groupValues[1]
        val code = Regex("MAIL to $email: activation code (\\d{6})").find(log)!!.groupValues[1]
        // The mailed six-digit code is the one the link carries.
        assertTrue(link.endsWith("code=$code"))
        activate(email)
        assertTrue(users.signUpActivate(email).result!!.toInt() > 0)
        // Signing up again with the same address in upper case gets -1, so the address is matched
        // without regard to case.
        assertEquals("-1", users.signUpPassword("Ann", "", "Dijk", "NL", email.uppercase(), "other", "push-1", "EN").result)

        // Sign-in with the password, wrong then right; then the user's token by the password grant.
        assertEquals("-3", users.signInPassword(email, "wrong", "push-1", "EN").result)
        val signedIn = users.signInPassword(email, "s3cret!", "push-1", "EN")
        assertEquals("0", signedIn.result)
        assertEquals("Dijk", signedIn.userdata!!.lastname)
        assertEquals("van", signedIn.userdata!!.lastnameprefix)
        assertEquals(401, refused { tokens.requestAccessTokenResource(clientId, secret, "password", "request access", email, "wrong", "", "", "push-1") }.code())
        // The lifetime property is set only around this request, so just this token is short-lived
        // and the 1.1 s sleep below outlasts it.
        System.setProperty("whistle.token.lifetime", "1")
        val userToken = tokens.requestAccessTokenResource(clientId, secret, "password", "request access", email, "s3cret!", "", "", "push-1")
        System.clearProperty("whistle.token.lifetime")
        bearer = userToken.access_token
        assertEquals("[]", templates.getUserTemplates().result)

        // Expired: 401 with token_expired; the refresh token gives a new pair once.
        Thread.sleep(1100)
        val expired = refused { templates.getUserTemplates() }
        assertEquals(401, expired.code())
        assertTrue(expired.response()!!.errorBody()!!.string().contains("token_expired"))
        val refreshed = tokens.requestAccessTokenRefresh(clientId, secret, "refresh_token", "renew access", userToken.refresh_token!!)
        // Reusing the same refresh token is refused, so each refresh token gives one new pair.
        assertEquals(401, refused { tokens.requestAccessTokenRefresh(clientId, secret, "refresh_token", "renew access", userToken.refresh_token!!) }.code())
        bearer = refreshed.access_token

        // Template round trip.
        val data = """{"title":"Hockey 2 x 35","periods":2}"""
        // Inserted with hash -42 and then updated to 7; the update returns the id, and the list
        // shows the updated hash.
        val id = templates.insertUserTemplate(0, "Hockey 2 x 35", -42, data).result!!.toInt()
        assertEquals(id.toString(), templates.updateUserTemplate(id, "Hockey 2 x 35", 7, data).result)
        val stored = JsonParser.parseString(templates.getUserTemplates().result).asJsonArray
        assertEquals(1, stored.size())
        val template = stored[0].asJsonObject
        assertEquals(id, template["apiid"].asInt)
        assertEquals("Hockey 2 x 35", template["templatename"].asString)
        assertEquals(7, template["templatehash"].asInt)
        assertEquals(data, template["matchdata"].asString)
    }

    /**
     * URL-safe Base64 without padding, the form the WebAuthn JSON fields use here.
     */
    private fun b64(b: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(b)
    private fun sha(b: ByteArray) = MessageDigest.getInstance("SHA-256").digest(b)
    private fun clientData(type: String, challenge: String) =
        """{"type":"$type","challenge":"$challenge","origin":"android:apk-key-hash:test"}""".toByteArray()
    /**
     * BigInteger.toByteArray is big-endian with a sign byte. A coordinate with its top bit set
     * gives 33 bytes, and takeLast(32) drops the leading zero. One below 2^248 gives 31 bytes, and
     * one zero is padded in front, so the result is always 32 bytes.
     */
    private fun coordinate(v: BigInteger) = v.toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it }

    /** A software authenticator (P-256, attestation "none") makes a passkey at sign-up and signs in with it. */
    @Test
    fun passkeySignUpAndSignIn() = runBlocking<Unit> {
        val tokens = api<TokenApi>()
        val users = api<UserApi>()
        val email = "bob@example.org"
        val key = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val id = ByteArray(16) { it.toByte() }
        bearer = tokens.requestAccessTokenClient(clientId, secret, "client_credentials", "mobile_app").access_token

        // The creation options arrive as a JSON string; their rp id and challenge feed the
        // authenticator data and client data below.
        val creation = JsonParser.parseString(users.signUpPasskeyCheck("Bob", "", "Jones", "GB", email, "push-2").webauthnresponse).asJsonObject
        val point = (key.public as ECPublicKey).w
        // The public key goes into a fixed byte layout as its two 32-byte coordinates.
        val cose = byteArrayOf(0xa5.toByte(), 1, 2, 3, 0x26, 0x20, 1, 0x21, 0x58, 32) + coordinate(point.affineX) +
            byteArrayOf(0x22, 0x58, 32) + coordinate(point.affineY)
        // Begins with the SHA-256 of the relying party id from the options, followed by fixed
        // bytes, a 16-byte block, the credential id and the key.
        val authData = sha(creation["rp"].asJsonObject["id"].asString.toByteArray()) + byteArrayOf(0x45, 0, 0, 0, 0) +
            ByteArray(16) + byteArrayOf(0, 16) + id + cose
        // authData.size is written into a single byte, so this layout needs authData under 256
        // bytes; here it is 32+5+16+2+16+77 = 148.
        val attestation = byteArrayOf(0xa3.toByte(), 0x63) + "fmt".toByteArray() + 0x64 + "none".toByteArray() + 0x67 +
            "attStmt".toByteArray() + byteArrayOf(0xa0.toByte(), 0x68) + "authData".toByteArray() + 0x58 + authData.size.toByte() + authData
        val registration = """{"id":"${b64(id)}","rawId":"${b64(id)}","type":"public-key","response":{"clientDataJSON":""" +
            """"${b64(clientData("webauthn.create", creation["challenge"].asString))}","attestationObject":"${b64(attestation)}"}}"""
        // Sign-up succeeds with "0", but the account still needs activation before sign-in.
        assertEquals("0", users.signUpPasskey(email, registration, "Android", "14", "push-2", "EN").result)
        activate(email)

        // Returns an access token when the passkey sign-in succeeds, or otherwise the server's
        // result code.
        suspend fun signIn(counter: Byte, forged: Boolean): String? {
            val request = JsonParser.parseString(users.signInPasskeyCheck(email).webauthnresponse).asJsonObject
            // Authenticator data is the rpId hash followed by fixed bytes, ending with the given
            // `counter`.
            val auth = sha(request["rpId"].asString.toByteArray()) + byteArrayOf(0x05, 0, 0, 0, counter)
            val client = clientData("webauthn.get", request["challenge"].asString)
            val signature = Signature.getInstance("SHA256withECDSA").run {
                // Signs authData followed by the SHA-256 of the client data; a forged signature
                // has an extra byte fed in, so it no longer matches.
                initSign(key.private); update(auth); update(sha(client)); if (forged) update(0); sign()
            }
            val assertion = """{"id":"${b64(id)}","rawId":"${b64(id)}","type":"public-key","response":{"clientDataJSON":"${b64(client)}",""" +
                """"authenticatorData":"${b64(auth)}","signature":"${b64(signature)}","userHandle":""}}"""
            val reply = users.signInPasskey(email, b64(id), assertion, "Android", "14", "push-2", "EN")
            if (reply.result == "0") {
                val user = reply.userdata!!
                // The credential id and public key returned in userdata are exchanged for an
                // access token through the password grant with an empty password.
                return tokens.requestAccessTokenResource(clientId, secret, "password", "request access", email, "", user.credentialid!!, user.credentialpublickey!!, "push-2").access_token
            }
            return reply.result
        }
        // The forged signature gets -3, the valid one with counter 2 gives a 48-character token,
        // and repeating counter 2 after that success gets -3.
        assertEquals("-3", signIn(1, forged = true))
        assertEquals(48, signIn(2, forged = false)!!.length)
        assertEquals("-3", signIn(2, forged = false))
    }
}
