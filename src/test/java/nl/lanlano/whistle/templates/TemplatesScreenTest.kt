package nl.lanlano.whistle.templates

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.common.MatchStorageUtils
import nl.lanlano.whistle.start.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** #12: signed out, the Templates screen's add button stores a new template and opens its editor. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TemplatesScreenTest : StartedApp() {
    @Test
    fun addedTemplateIsStoredAndItsEditorOpens() {
        compose.onNodeWithContentDescription("Menu").performClick()
        idle()
        compose.onNodeWithText("Templates").performClick()
        idle()
        compose.onNodeWithContentDescription("Add template").performClick()
        idle()
        compose.onNodeWithText("Template name").assertIsDisplayed()
        compose.onNodeWithText("Template 1").assertIsDisplayed()
        compose.onNodeWithText("Periods (1)").assertIsDisplayed()
        compose.onNodeWithText("00:19:30").assertIsDisplayed()
        val stored = MatchStorageUtils.loadMatches(ApplicationProvider.getApplicationContext<Application>(), "match_templates", true)
        assertEquals(listOf("Template 1"), stored.map { it.title })
    }

}
