package nl.lanlano.whistle.templates

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import nl.lanlano.whistle.account.SignedInApp
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signed in, a template renamed in its editor is sent to the API stand-in as the editor closes. 320dp wide:
 * at more, Robolectric lays a dialog holding a text field out again without end (robolectric/robolectric#8460).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h891dp")
class TemplateRenameSignedInTest : SignedInApp() {
    @Test
    fun signedInARenameReachesTheServerAndTheList() {
        annSignedUp()
        signIn()
        compose.mainClock.autoAdvance = true
        openFromDrawer("Templates")
        compose.onNodeWithContentDescription("Add template").performClick(); frames(2000)
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Template name"))).onFirst().performClick(); idle()
        compose.onNode(hasSetTextAction()).performTextReplacement("Club cup")
        compose.onNodeWithText("OK").performClick(); idle()
        compose.onNodeWithContentDescription("Back").performClick(); frames(2000)
        val held = JSONArray(standin("usertemplates/v1/", onActivity { it.mainViewModel.appDataRepository.accessToken.access_token }).getString("result"))
        assertEquals("Club cup", held.getJSONObject(0).getString("templatename"))
        // Back on the list, which the server's answer has filled (the leaving editor doesn't take it)
        compose.onNodeWithText("Club cup").assertIsDisplayed()
        compose.onNodeWithContentDescription("Add template").performClick(); frames(2000)
        compose.onNodeWithText("Template name").assertIsDisplayed()
        compose.onNodeWithContentDescription("Back").performClick(); frames(2000)
        compose.onNodeWithText("Club cup").assertIsDisplayed()
        compose.onNodeWithText("Template 2").assertIsDisplayed()
    }
}
