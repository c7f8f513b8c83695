package nl.lanlano.whistle.clubs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.StandInMap
import com.google.android.gms.maps.model.LatLng
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import nl.lanlano.whistle.account.SignedInApp
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Ann (hockey, the Netherlands) signs in; the stand-in holds hockey clubs in the Netherlands, a football
 * club there and a hockey club in Belgium. The location permission is granted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h891dp")
class ClubsTest : SignedInApp() {
    private lateinit var ann: String

    @Before
    fun clubsAndAnn() {
        annSignedUp()
        ann = standin("token/", null, "client_id", "YOUR_CLIENT_ID", "client_secret", "YOUR_CLIENT_SECRET",
            "grant_type", "password", "username", "ann@example.org", "password", PASSWORD).getString("access_token")
        standin("user/v1/sportupdate", ann, "sportnew", "Hockey")
        club("HC Utrecht", "NL", 1, 0)
        club("MHC Amersfoort", "NL", 1, 1)
        club("FC Utrecht", "NL", 2, 2)
        club("KHC Leuven", "BE", 1, 3)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** The map's renderer (Play services on a device), as the host installed it. */
    private val map get() = StandInMap.installed

    private fun club(name: String, country: String, sport: Int, i: Int, vararg contacts: String) =
        standin("userclub/v1/", ann, "name", name, "country", country, "visit_street", "Laan $i", "visit_zipcode", "1234 AB",
            "visit_city", name.substringAfterLast(' '), "sportid", "$sport", "latitude", "52.$i", "longitude", "5.$i", *contacts)
            .getString("result").substringBefore(',')

    /** The drawer's account entry, then Club, once the club screen has loaded the clubs. */
    private fun openClub() {
        openAccount()
        compose.onNodeWithText("Club").performClick()
        clubsLoaded()
    }

    /** From the club screen back to the match screen, then the teams sheet's home club. */
    private fun homeClubFromTheMatch() {
        compose.onNodeWithContentDescription("Back").performClick(); run(1000)
        compose.onNodeWithContentDescription("Back").performClick(); run(1000)
        compose.onNodeWithTag("template", useUnmergedTree = true).performClick(); run(1000)
        compose.onNodeWithText("Home club").performClick(); run(1000)
    }

    /** Waits for the clubs of the filter from the stand-in. */
    private fun clubsLoaded() {
        repeat(40) { if (!log.contains("GET /userclub/v1/clubs")) run(250) }
        run(1000)
    }

    /** The own club's search, its list open. */
    private fun openSearch() {
        compose.onNodeWithText("Search club").performClick(); run(3000)
        compose.onNodeWithContentDescription("Search").performClick(); run(1000)
    }

    /** A button with neither text nor a description (the club's star and route buttons), where [where] holds. */
    private fun plainButton(where: (Rect) -> Boolean) = compose.onNode(plain(where))

    private fun plain(where: (Rect) -> Boolean) = hasClickAction() and SemanticsMatcher("a button without text") {
        SemanticsProperties.ContentDescription !in it.config && SemanticsProperties.Text !in it.config && where(it.boundsInRoot)
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aSearchListsTheFiltersClubsAndNarrowsThemByName() {
        signIn()
        openClub()
        compose.onNodeWithText("Search club").performClick(); run(3000)

        // The filter is Ann's country and sport: the stand-in is asked for hockey clubs in the Netherlands
        assertTrue(log.toString(), logAfter("GET /user/v1/sports").contains("GET /userclub/v1/clubs -> 200"))
        compose.onNodeWithContentDescription("Search").performClick(); run(1000)
        assertEquals(listOf(true, true, false, false), listOf("HC Utrecht", "MHC Amersfoort", "FC Utrecht", "KHC Leuven").map(::shown))
        compose.onNodeWithContentDescription("Search").performTextInput("Utrecht"); run(2000)
        assertEquals(listOf(true, false), listOf("HC Utrecht", "MHC Amersfoort").map(::shown))
    }

    @Test
    fun theOwnClubIsChosenAsTheHomeTeam() {
        val denBosch = club("HC Den Bosch", "NL", 1, 4)
        standin("userclub/v1/clubupdate", ann, "clubid", denBosch)
        signIn()
        openClub()
        compose.onNodeWithText("HC Den Bosch").assertIsDisplayed()
        homeClubFromTheMatch()
        compose.onNodeWithText("HC Den Bosch").performClick(); run(1000)
        compose.onNode(hasText("Home team") and hasSetTextAction()).performTextInput("Den Bosch H1")
        compose.onNode(hasText("Away team") and hasSetTextAction()).performTextInput("Rapid"); run(500)
        compose.onNodeWithText("Confirm").performClick(); run(2000)

        // The sheet is closed; the match plays Den Bosch H1 of club HC Den Bosch against Rapid
        assertTrue(!shown("Teams") && !shown("Home club"))
        compose.onNodeWithText("Den Bosch H1").assertIsDisplayed()
        compose.onNodeWithText("Rapid").assertIsDisplayed()
        compose.waitUntil(5000) { onActivity { it.matchViewModel.matchState.homeTeam?.name } == "HC Den Bosch" }
        assertEquals(denBosch, onActivity { it.matchViewModel.matchState.homeTeam!!.number.toString() })
    }

    @Test
    fun aClubPickedFromTheSearchListIsShownOnTheMapAndChosenAsTheOwnClub() {
        signIn()
        openClub()
        openSearch()
        compose.onNodeWithText("MHC Amersfoort").performClick(); run(2000)

        // The map has moved to the club; its marker opens the club, and Select makes it Ann's club at the stand-in
        assertEquals(LatLng(52.1, 5.1), map.camera.target)
        map.tap(map.markers.single { it.title!!.startsWith("MHC Amersfoort") }); run(1000)
        compose.onNodeWithText("Select").performClick(); run(3000)
        assertTrue(log.toString(), logAfter("POST /userclub/v1/clubupdate").startsWith(" -> 200"))
        assertTrue(!shown("Select"))
        compose.onNodeWithText("MHC Amersfoort").assertIsDisplayed()
    }

    @Test
    fun aClubAddedAtAPlaceOnTheMapReachesTheStandInWithItsLogo() {
        addClubAt(LatLng(52.08, 5.24), "HC Zeist", "Laan 9", "3701 AB", "Zeist")
        compose.onNodeWithText("Phone number").performTextInput("030 1234567")
        compose.onNodeWithText("Club email").performTextInput("info@hczeist.example")
        compose.onNodeWithText("Website").performTextInput("hczeist.example")
        compose.onNodeWithContentDescription("Pick founding date").performClick(); run(1000)
        compose.onNodeWithContentDescription("Switch to text input mode").performClick(); run(500)
        compose.onNode(hasSetTextAction() and hasText("Date", substring = true)).performTextInput("05011950"); run(500)
        compose.onNodeWithText("OK").performClick(); run(500)
        compose.onNodeWithText("Club logo").performClick(); run(500)
        val logo = File.createTempFile("logo", ".png").apply { ImageIO.write(BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", this) }
        onActivity { shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(logo))) }
        run(500)
        compose.onNodeWithText("Save").performClick(); run(3000)
        compose.onNodeWithText("Club added").assertIsDisplayed()
        compose.onNodeWithText("OK").performClick(); run(1000)

        // The stand-in finds the club with what Ann typed, where she pressed the map, and serves its logo
        val added = JSONArray(standin("userclub/v1/clubs?country=NL&sports=1&name=Zeist", ann).getString("result")).getJSONObject(0)
        assertEquals(listOf("HC Zeist", "Laan 9", "3701 AB", "Zeist", "030 1234567", "info@hczeist.example", "hczeist.example", "1950-05-01", 52.08, 5.24),
            listOf("Name", "Visit_StreetName", "Visit_Zipcode", "Visit_City", "Phonenumber", "Email", "Website", "Founded", "Latitude", "Longitude").map(added::get))
        val served = OkHttpClient().newCall(Request.Builder().url(added.getString("ClubLogo")).build()).execute().use { it.body!!.bytes() }
        assertEquals(listOf(0x89, 'P'.code, 'N'.code, 'G'.code), served.take(4).map { it.toInt() and 0xFF })
        // and the club is in the search list
        compose.onNodeWithContentDescription("Search").performClick(); run(1000)
        assertTrue(shown("HC Zeist"))
    }

    /** From the club screen's search, Add club, a long press at [at] and Confirm; the Geocoder has no address here: Ann types it. */
    private fun addClubAt(at: LatLng, name: String, street: String, zip: String, city: String) {
        signIn()
        openClub()
        openSearch()
        compose.onNodeWithContentDescription("Add club").performClick(); run(1000)
        compose.onNodeWithText("Place the marker on the club location").assertIsDisplayed()
        map.longPress(at); run(1000)
        compose.onNodeWithText("Confirm").performClick(); run(1000)
        compose.onNodeWithText("Club name").performTextInput(name)
        compose.onNodeWithText("Street").performTextInput(street)
        compose.onNodeWithText("Zip code").performTextInput(zip)
        compose.onNodeWithText("City").performTextInput(city)
    }

    @Test
    fun aClubAddedWithoutALogoReachesTheStandIn() {
        addClubAt(LatLng(52.09, 5.12), "HC Kampong", "Laan 10", "3584 AB", "Utrecht")
        compose.onNodeWithText("Save").performClick(); run(3000)
        compose.onNodeWithText("Club added").assertIsDisplayed()

        // The stand-in holds the club where Ann pressed the map, with no logo
        val added = JSONArray(standin("userclub/v1/clubs?country=NL&sports=1&name=Kampong", ann).getString("result")).getJSONObject(0)
        assertEquals(listOf("HC Kampong", 52.09, 5.12, true), listOf(added["Name"], added["Latitude"], added["Longitude"], added.isNull("ClubLogo")))
    }

    @Test
    fun aClubSearchedForTheHomeTeamOpensItsRouteCallMailAndWebsiteAndSelectedBecomesTheHomeClub() {
        club("HC Zeist", "NL", 1, 5, "phonenumber", "030 1234567", "email", "info@hczeist.example", "website", "hczeist.example")
        signIn()
        // The club screen once (it keeps the clubs): the search then lists them even when a sports load answers first
        openClub()
        homeClubFromTheMatch()
        compose.onNodeWithText("Search club").performClick(); clubsLoaded()
        compose.onNodeWithContentDescription("Search").performClick(); run(1000)
        compose.onNodeWithText("HC Zeist").performClick(); run(2000)
        map.tap(map.markers.single { it.title!!.startsWith("HC Zeist") }); run(1000)

        // The club's buttons: the route (left of the call button), call, mail and website open their apps
        val call = compose.onNodeWithContentDescription("030 1234567")
        val row = call.fetchSemanticsNode().boundsInRoot
        plainButton { it.top == row.top && it.right <= row.left }.performClick()
        call.performClick()
        compose.onNodeWithContentDescription("info@hczeist.example").performClick()
        compose.onNodeWithContentDescription("hczeist.example").performClick(); run(500)
        val (web, mail, dial, route) = List(4) { onActivity { shadowOf(it).nextStartedActivity } } // the latest first
        assertEquals(listOf(Intent.ACTION_VIEW, "geo:52.5,5.5", "com.google.android.apps.maps"), listOf(route.action, route.dataString, route.`package`))
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:030 1234567"), listOf(dial.action, dial.dataString))
        val mailed = mail.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_SEND, listOf("info@hczeist.example")), listOf(mailed.action, mailed.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList()))
        assertEquals(listOf(Intent.ACTION_VIEW, "http://hczeist.example"), listOf(web.action, web.dataString))

        // Selected (not starred as a favourite), it is the home club in the teams sheet
        compose.onNodeWithText("Select").performClick(); run(2000)
        compose.onNodeWithText("Teams").assertIsDisplayed()
        compose.onNodeWithText("HC Zeist").assertIsDisplayed()
    }

    @Test
    fun aClubStarredInTheSearchIsOfferedInTheTeamsSheet() {
        signIn()
        openClub()
        openSearch()
        compose.onNodeWithText("MHC Amersfoort").performClick(); run(2000)
        map.tap(map.markers.single { it.title!!.startsWith("MHC Amersfoort") }); run(1000)
        // The star beside the club's name (above the route button)
        val top = compose.onAllNodes(plain { true }).fetchSemanticsNodes().minOf { it.boundsInRoot.top }
        plainButton { it.top == top }.performClick(); run(500)

        // Back on the match screen, the teams sheet's Home club menu offers it
        repeat(3) { compose.onNodeWithContentDescription("Back").performClick(); run(1000) }
        compose.onNodeWithTag("template", useUnmergedTree = true).performClick(); run(1000)
        compose.onNodeWithText("Home club").performClick(); run(1000)
        compose.onNodeWithText("MHC Amersfoort").performClick(); run(1000)
        compose.onNodeWithText("MHC Amersfoort").assertIsDisplayed()
    }

    @Test
    fun aHomeClubFromTheMenuAndAnAwayClubFromTheSearchBothReachTheMatch() {
        standin("userclub/v1/clubupdate", ann, "clubid", club("HC Den Bosch", "NL", 1, 4))
        signIn()
        openClub()

        // The home club and both names, then the away club from the search
        homeClubFromTheMatch()
        compose.onNodeWithText("HC Den Bosch").performClick(); run(1000)
        compose.onNode(hasText("Home team") and hasSetTextAction()).performTextInput("Den Bosch H1")
        compose.onNode(hasText("Away team") and hasSetTextAction()).performTextInput("Amersfoort H2")
        compose.onNodeWithContentDescription("Drag handle").performSemanticsAction(SemanticsActions.Expand); run(1000)
        compose.onNodeWithText("Away club").performClick(); run(1000)
        openSearch()
        compose.onNodeWithText("MHC Amersfoort").performClick(); run(2000)
        map.tap(map.markers.single { it.title!!.startsWith("MHC Amersfoort") }); run(1000)
        compose.onNodeWithText("Select").performClick(); run(2000)

        // The sheet is back with all of it; confirmed, the match plays Den Bosch H1 against Amersfoort H2 of those clubs
        compose.onNodeWithText("Den Bosch H1").assertIsDisplayed()
        compose.onNodeWithText("Confirm").performClick(); run(2000)
        assertTrue(!shown("Teams"))
        compose.onNodeWithText("Den Bosch H1").assertIsDisplayed()
        compose.onNodeWithText("Amersfoort H2").assertIsDisplayed()
        assertEquals(listOf("HC Den Bosch", "MHC Amersfoort"), onActivity { listOf(it.matchViewModel.matchState.homeTeam?.name, it.matchViewModel.matchState.awayTeam?.name) })
    }

    @Test
    fun aClubSearchWithoutLocationAsksForFineAndCoarseLocationTogether() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val both = setOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val asked = { onActivity { shadowOf(it).lastRequestedPermission } }
        signIn()
        openClub()
        compose.onNodeWithText("Search club").performClick(); run(1000)
        val fromTheClubScreen = asked()
        assertEquals("the club screen's search", both, fromTheClubScreen?.requestedPermissions?.toSet())
        homeClubFromTheMatch()
        compose.onNodeWithText("Search club").performClick(); run(1000)
        assertTrue(asked() !== fromTheClubScreen)
        assertEquals("the teams sheet's search", both, asked()?.requestedPermissions?.toSet())
    }

    @Test
    fun theClubsExplainerOpensFromTheClubScreen() {
        signIn()
        openClub()
        compose.onNodeWithText("Learn more").performClick(); run(1000)
        compose.onNodeWithText("About clubs").assertIsDisplayed()
    }
}
