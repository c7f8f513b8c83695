package nl.lanlano.whistle.tv

import nl.lanlano.whistle.start.QrFrame
import nl.lanlano.whistle.start.previewView
import android.Manifest
import androidx.camera.camera2.Camera2Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.CameraController
import androidx.camera.view.PreviewView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import nl.lanlano.whistle.account.SignedInApp
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * TV scoreboards from the app's start against the stand-in, which plays the TV (registered with a
 * code its QR holds; the sign-in code and linking PIN it would show are in the stand-in's log).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h891dp")
class TvScoreboardsTest : SignedInApp() {
    /** Ann signed up, her TV signed in to her account (earlier, from another device), and signed in on this phone. */
    private fun annWithHerTv() {
        annSignedUp()
        signedInToAnn(tvSwitchedOn())
        signIn()
    }

    /** The TV with this unique code signed in to Ann's account (from another of her devices). */
    private fun signedInToAnn(unique: String) {
        val token = annsToken()
        standin("userdevices/v1/requestsignintv", token, "uniquecode", unique)
        standin("userdevices/v1/signintv", token, "uniquecode", unique, "signincode", Regex("shows sign-in code (\\w+)").find(log)!!.groupValues[1])
    }

    /** The camera may run: its permission granted, CameraX configured. */
    private fun cameraAllowed() {
        shadowOf(onActivity { it.application }).grantPermissions(Manifest.permission.CAMERA)
        // CameraX keeps its configuration between the tests run in one sandbox: only the first sets it
        try { ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig()) } catch (alreadyConfigured: IllegalStateException) {}
    }

    /** Link and share: the match shared without a scoreboard; its code. */
    private fun matchShared(): String {
        compose.onAllNodesWithText("Link and share").onFirst().performClick(); run(1000)
        compose.onNodeWithText("Share the match without a scoreboard").performClick(); run(3000)
        return onActivity { it.mainViewModel.appDataRepository.sharingLinkingMatch.matchCode }!!
    }

    /** The drawer's Scoreboards, then the TV's details. */
    private fun openTheTv() {
        compose.onNodeWithContentDescription("Menu").performClick(); run(1000)
        compose.onAllNodesWithText("Scoreboards").onFirst().performClick(); run(3000)
        compose.onNodeWithText("Bravia").performClick(); run(3000)
    }

    private fun tvSettings() = JSONArray(standin("usertv/v1/settings?tv_id=$tvId", annsToken()).getString("result")).getJSONObject(0)

    /** The camera can't run here: the frame it would take goes to the analyzer the scanner set. */
    private fun scan(text: String) {
        val controller = onActivity { it.window.decorView.previewView()!!.controller!! }
        val analyzer = CameraController::class.java.getDeclaredField("mAnalysisAnalyzer").apply { isAccessible = true }.get(controller)
            as androidx.camera.core.ImageAnalysis.Analyzer
        analyzer.analyze(QrFrame(text))
    }

    @Test
    fun aTvIsSignedInWithItsQrCodeAndTheCodeItShows() {
        annSignedUp()
        signIn()
        val unique = tvSwitchedOn()
        cameraAllowed()
        compose.onNodeWithContentDescription("Menu").performClick(); run(1000)
        compose.onAllNodesWithText("Scoreboards").onFirst().performClick(); run(2000)
        compose.onAllNodesWithText("Add TV").onFirst().performClick(); run(2000) // to the account's devices
        compose.onNodeWithText("Device not found").assertIsDisplayed()
        compose.onAllNodesWithText("Add TV").onFirst().performClick(); run(2000) // the camera
        scan("https://www.matchlink.example/linktvtoaccount?linktv=$unique"); run(3000)

        tvSignInCodeTyped()

        compose.onNodeWithText("TV signed in").assertIsDisplayed()
        compose.onNodeWithText("Something went wrong").assertDoesNotExist() // a success, not an error
        assertTrue(log.toString(), log.contains("TV $tvId signed in to ann@example.org"))
        compose.onNodeWithText("OK").performClick(); run(1000)
        compose.onNodeWithText("Bravia").assertIsDisplayed() // the devices list, as the stand-in lists it now
    }

    @Test
    fun aChangedTvSettingIsKeptByTheStandIn() {
        annWithHerTv()
        openTheTv()
        compose.onAllNodesWithContentDescription("Settings").onFirst().performClick(); run(3000)
        assertEquals(1, tvSettings().getInt("Setting_UseSoundWarning"))
        compose.onAllNodesWithContentDescription("Sound warning").onFirst().performClick(); run(500)
        compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToIndex(11); run(500) // the list's last item
        compose.onNodeWithText("SAVE").performClick(); run(3000)

        assertTrue(log.toString(), log.contains("POST /usertv/v1/settings -> 200"))
        val kept = tvSettings()
        assertEquals(0, kept.getInt("Setting_UseSoundWarning"))
        assertEquals(1, kept.getInt("Setting_UseShowCards"))
    }

    @Test
    fun aTvIsLinkedToTheSharedMatch() {
        annWithHerTv()
        val code = matchShared()
        openTheTv()
        compose.onNodeWithText("Not linked to a match").assertIsDisplayed()

        compose.onNodeWithText("LINK").performClick(); run(1000)
        compose.onNodeWithText(code).assertIsDisplayed() // the dialog starts from the match this phone shares
        compose.onNodeWithText("OK").performClick(); run(3000)

        assertTrue(log.toString(), log.contains("POST /tv/v2/link_tv -> 200"))
        val status = JSONArray(standin("usertv/v1/status?tv_id=$tvId", annsToken()).getString("result")).getJSONObject(0)
        assertEquals(code, status.getString("MatchCode"))
        compose.onNodeWithText("Linked to match $code").assertIsDisplayed()

        compose.onNodeWithText("UNLINK").performClick(); run(1000)
        compose.onNodeWithText("Yes").performClick(); run(3000)
        assertTrue(log.toString(), log.contains("POST /usertv/v1/unlink -> 200"))
        val unlinked = JSONArray(standin("usertv/v1/status?tv_id=$tvId", annsToken()).getString("result")).getJSONObject(0)
        assertTrue(unlinked.isNull("MatchCode"))
        compose.onNodeWithText("Not linked to a match").assertIsDisplayed()
    }

    @Test
    fun aDeviceIsRemovedFromTheAccount() {
        annWithHerTv()
        openAccount()
        compose.onAllNodesWithText("Devices").onFirst().performClick(); run(3000)
        compose.onNodeWithText("Bravia").performClick(); run(1000)
        compose.onNodeWithText("Yes").performClick(); run(3000)

        assertTrue(log.toString(), log.contains("DELETE /userdevices/v1/unregister -> 200"))
        assertFalse(standin("userdevices/v1/", annsToken()).getString("result").contains("Bravia"))
        compose.onNodeWithText("Device not found").assertIsDisplayed()
    }

    @Test
    fun aTvIsRenamed() {
        annWithHerTv()
        openTheTv()
        compose.onNodeWithContentDescription("Edit name").performClick(); run(1000)
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("Clubhouse")
        compose.onNodeWithText("OK").performClick(); run(3000)

        val status = JSONArray(standin("usertv/v1/status?tv_id=$tvId", annsToken()).getString("result")).getJSONObject(0)
        assertEquals("Clubhouse", status.getString("Name"))
        compose.onNodeWithText("Clubhouse").assertIsDisplayed()
    }

    @Test
    fun aTvIsLinkedToTheRefereedMatchWithItsPin() {
        annSignedUp()
        signIn()
        val unique = tvSwitchedOn() // not Ann's TV: it asks for the linking PIN it shows
        cameraAllowed()
        val code = matchShared()
        compose.onNodeWithText("Scoreboard").performClick(); run(2000) // the camera
        scan("https://www.matchlink.example/linktv?linktv=$unique"); run(4000)

        compose.onAllNodesWithText("Enter PIN").onFirst().assertIsDisplayed()
        val pin = Regex("asks for its linking PIN (\\d+)").find(log)!!.groupValues[1]
        compose.onNode(hasSetTextAction()).performTextInput(pin); run(500)
        compose.onNodeWithText("OK").performClick(); run(3000)

        compose.onNodeWithText("TV linked").assertIsDisplayed()
        signedInToAnn(unique) // to read the TV's status
        val status = JSONArray(standin("usertv/v1/status?tv_id=$tvId", annsToken()).getString("result")).getJSONObject(0)
        assertEquals(code, status.getString("MatchCode"))
    }

    @Test
    fun aTvScannedBeforeSharingIsLinkedToTheMatchSharedForIt() {
        annWithHerTv() // her own TV: no PIN asked
        cameraAllowed()
        compose.onAllNodesWithText("Link and share").onFirst().performClick(); run(1000)
        compose.onNodeWithText("Scoreboard").performClick(); run(2000)
        scan("https://www.matchlink.example/linktv?linktv=" + Regex("unique code (\\w+)").find(log)!!.groupValues[1]); run(6000)

        compose.onNodeWithText("Match shared and TV linked").assertIsDisplayed()
        val code = onActivity { it.mainViewModel.appDataRepository.sharingLinkingMatch.matchCode }!!
        val status = JSONArray(standin("usertv/v1/status?tv_id=$tvId", annsToken()).getString("result")).getJSONObject(0)
        assertEquals(code, status.getString("MatchCode"))
    }
}
