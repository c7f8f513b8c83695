/*
 * Adds a club with a logo, searches for it, makes it the user's club and replaces its logo, all
 * against a local ApiServer as a user signed in through direct TokenApi and UserApi calls. Here
 * api() adds the Authorization header itself from bearer, so signedIn must run before the club
 * calls to put a user token there. addClub writes a logo file into the TemporaryFolder before
 * inserting the club, and bytes downloads what a logo link serves, so logos can be compared byte
 * for byte. The last test needs no server: it checks that MatchDetails' toString output decodes
 * back to an equal object.
 */
package app.data.preferences

import android.app.Application
import app.card.LocalDateSerializer
import app.card.MatchDetails
import app.network.UserClubApiHelperImpl
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDate
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import nl.lanlano.whistle.data.network.TokenApi
import nl.lanlano.whistle.data.network.UserApi
import nl.lanlano.whistle.data.network.UserClubApi
import nl.lanlano.whistle.data.responses.StatusResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.ApiServer

/** Clubs through UserClubRepository2, UserClubApiHelperImpl and the club calls to the API stand-in, as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClubStandInTest {
    /**
     * Gives each test a new directory that is deleted afterwards; newFolder throws if the folder
     * already exists, so addClub can run only once per test.
     */
    @get:Rule val folder = TemporaryFolder()
    private val server = ApiServer()
    private val log = StringBuffer()
    private val logHandler = object : Handler() {
        override fun publish(record: LogRecord) { log.append(record.message).append('\n') }
        override fun flush() {}
        override fun close() {}
    }
    private lateinit var url: String
    /**
     * Empty means no header: the first token request in signedIn goes out without one, and later
     * ones carry whatever token is set by then.
     */
    private var bearer = ""
    private val email = "coach@example.org"
    // A 1x1 PNG
    private val png = java.util.Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")

    @Before
    fun start() {
        Logger.getLogger("standin").addHandler(logHandler)
        url = "http://127.0.0.1:${server.start(0)}/"
    }

    @After
    fun stop() {
        server.stop()
        Logger.getLogger("standin").removeHandler(logHandler)
    }

    private inline fun <reified T> api(): T = Retrofit.Builder().baseUrl(url)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // The interceptor reads bearer on each request, so clients built before bearer changes
            // still send the newest token.
            if (bearer.isNotEmpty()) request.addHeader("Authorization", "Bearer $bearer")
            chain.proceed(request.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(T::class.java)

    private suspend fun signedIn() {
        val tokens = api<TokenApi>()
        // Client id and secret come from system properties when they are set, else from the
        // defaults given here.
        val clientId = System.getProperty("whistle.client.id", "YOUR_CLIENT_ID")
        val secret = System.getProperty("whistle.client.secret", "YOUR_CLIENT_SECRET")
        // The client token authorizes the sign-up call below.
        bearer = tokens.requestAccessTokenClient(clientId, secret, "client_credentials", "mobile_app").access_token
        // The sign-up result is not checked; when it fails, no link is logged and the regex
        // lookup's !! fails the test.
        api<UserApi>().signUpPassword("Kim", "", "Jansen", "NL", email, "s3cret!", "push-1", "EN")
        val link = Regex("activation link for $email: (\\S+)").find(log)!!.groupValues[1]
        OkHttpClient().newCall(Request.Builder().url(link).build()).execute().close()
        // The password grant works only after activation; from here on every call sends this user
        // token.
        bearer = tokens.requestAccessTokenResource(clientId, secret, "password", "request access", email, "s3cret!", "", "", "push-1").access_token
    }

    /** The add-club form's insert: SaveClubCoroutine's values in insertClubCoroutine's order, the logo from cache/clublogos. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun addClub(clubs: UserClubRepository2, name: String, sportId: Int): String {
        val dir = folder.newFolder("clublogos")
        File(dir, "club_logo_1.png").writeBytes(png)
        // The directory is passed with a trailing slash and the file name separately; the founding
        // date goes in as the text "1925-04-01".
        val inserted = clubs.safeApiCall(ClubLogoUploadContinuation("$dir/", "club_logo_1.png", clubs, name, "Sportlaan 1", "3584 AB",
            "Utrecht", "", "NL", sportId, "Hockey", "0301234567", "info@example.org", "example.org", "1925-04-01", 52.09, 5.12, "EN", null)
            as suspend () -> Any?)
        // result holds the new club's id and name joined by a comma, e.g. "1,HC Utrecht" for the
        // first club on a fresh server.
        return ((inserted as ApiSuccess).data as StatusResponse).result!!
    }

    /**
     * use closes the response after its body is read; !! fails if there is no body.
     */
    private fun bytes(link: String) = OkHttpClient().newCall(Request.Builder().url(link).build()).execute().use { it.body!!.bytes() }

    @Test
    fun clubAddedWithItsLogoIsFoundBySearch() = runBlocking {
        signedIn()
        val helper = UserClubApiHelperImpl(api<UserClubApi>())
        val clubs = UserClubRepository2(helper)

        assertEquals("1,HC Utrecht", addClub(clubs, "HC Utrecht", 3))

        // The search GetClubsAction runs for the club filter (country code, sport id)
        val found = JsonParser.parseString((clubs.safeApiCall { helper.getClubs("NL", "EN", "3") } as ApiSuccess)
            .let { (it.data as StatusResponse).result }).asJsonArray
        assertEquals(1, found.size())
        val club = found[0].asJsonObject
        assertEquals(listOf("HC Utrecht", "Sportlaan 1", "Utrecht", "0301234567", "1925-04-01"),
            listOf("Name", "Visit_StreetName", "Visit_City", "Phonenumber", "Founded").map { club[it].asString })
        // ClubLogo holds a link, and what that link serves must equal the PNG written in addClub.
        assertArrayEquals(png, bytes(club["ClubLogo"].asString))
        // The same sport in another country finds nothing, so the search filters on country.
        assertEquals("[]", ((clubs.safeApiCall { helper.getClubs("BE", "EN", "3") } as ApiSuccess).data as StatusResponse).result)
    }

    @Test
    fun chosenClubBecomesTheUsersClub() = runBlocking {
        signedIn()
        val helper = UserClubApiHelperImpl(api<UserClubApi>())
        val clubs = UserClubRepository2(helper)
        // The id is the part of the insert result before the comma.
        val id = addClub(clubs, "HC Utrecht", 3).substringBefore(",").toInt()

        // updateUserClubCoroutine's call (BottomSheetCallback in the club search's sheet)
        val chosen = clubs.safeApiCall(ClubRefreshCall(clubs, id, 2)) as ApiSuccess
        assertEquals(id.toString(), (chosen.data as StatusResponse).result)
        // A new password sign-in returns the user's data, showing the club choice was stored for
        // the user and not only answered.
        assertEquals(id, api<UserApi>().signInPassword(email, "s3cret!", "push-1", "EN").userdata!!.clubid)

        // fetchUserClub's call for the own club, then a new logo for it
        val own = JsonParser.parseString(((clubs.safeApiCall { helper.getUserClub(id, "EN") } as ApiSuccess).data as StatusResponse).result)
        assertEquals("HC Utrecht", own.asJsonArray[0].asJsonObject["Name"].asString)
        // Any four bytes do, since only the round trip through upload and download is checked.
        val logo = folder.newFile("club_logo_2.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, 0)) }
        assertEquals("0", helper.updateUserClubLogo(logo.name, logo.path, "EN").result)
        // The new logo is served under clublogos/ followed by the club id, relative to the base
        // url.
        assertArrayEquals(logo.readBytes(), bytes("${url}clublogos/$id"))
    }

    /** The clubs files hold each club as MatchDetails.toString; the founding date must survive it. */
    @Test
    fun storedClubKeepsItsFoundingDate() {
        val club = MatchDetails(7, "HC Utrecht", "Sportlaan 1", "3584 AB", "Utrecht", null, "NL", 52.09, 5.12, "0301234567", null,
            null, null, null, null, null, "http://127.0.0.1/clublogos/7", arrayOf("Hockey"), LocalDate.of(1925, 4, 1))

        // LocalDateSerializer is registered as contextual so that the LocalDate founding date can
        // be decoded.
        val json = Json { serializersModule = SerializersModule { contextual(LocalDateSerializer()) } }

        // toString must give JSON that this Json decodes to an object equal to club, founding date
        // included.
        assertEquals(club, json.decodeFromString<MatchDetails>(club.toString()))
    }
}
