/*
 * Shows each shared dialog in a ComponentActivity through createAndroidComposeRule, answers it
 * with a click or typed text, and checks the answer the callbacks recorded and, for several
 * dialogs, that show turned false. showCompiled runs a lambda object as a composable with the type
 * (Composer, Int) -> Unit, passing currentComposer and 0; these objects get the dialog's arguments
 * through their constructors. Other dialogs are called directly inside setContent, some with the
 * composer and int arguments passed by hand.
 */
package app.match.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.ui.dialogs.NewPinDialog
import app.ui.dialogs.TimePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Each kind of shared dialog, shown through the screens' calls (their restart lambdas where built), answered by a click. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedDialogsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Starts true so the dialog is shown; a dialog that sets it false is removed at the next
     * recomposition.
     */
    private val show = mutableStateOf(true)
    /**
     * Each callback writes here what it was called with, for the assertions to compare.
     */
    private var answer: Any? = null

    @Suppress("UNCHECKED_CAST")
    private fun showCompiled(lambda: Any) = rule.setContent {
        // The cast is unchecked, so a lambda of another shape fails only when it is invoked.
        if (show.value) (lambda as (Composer, Int) -> Unit).invoke(currentComposer, 0)
    }

    @Test
    fun messageDialogConfirms() {
        showCompiled(ScreenLambda2(show, 2, false, "No connection", false, 0, false, false, false, null, false,
            { s: String -> answer = "ok:$s" }, { s: String -> answer = "cancel:$s" }, { answer = "$answer, closed" }, 0, 0, 0))
        rule.onNodeWithText("No connection").assertExists()
        rule.onNodeWithText("OK").performClick()
        // "ok:" with an empty text and then ", closed" proves the confirm callback ran before the
        // close callback, which appends to it.
        assertEquals("ok:, closed", answer)
        assertFalse(show.value)
    }

    @Test
    fun questionDialogAnswersNo() {
        // The colour is passed as a Long made from Color's packed value.
        showCompiled(ItemLambda(show, Icons.Filled.Warning, androidx.compose.ui.graphics.Color(0xFFFFBF00).value.toLong(), "Delete card?", "It is removed", false, "Yes", "No",
            { answer = "yes" }, { answer = "no" }, 0, 0))
        rule.onNodeWithText("Delete card?").assertExists()
        rule.onNodeWithText("No").performClick()
        assertEquals("no", answer)
        assertFalse(show.value)
    }

    @Test
    fun pinDialogChecksThePin() {
        showCompiled(DialogLambda(show, "Type the PIN we mailed", "4711", { answer = "right" }, { answer = "wrong" }, 0, 0))
        rule.onNodeWithText("Type the PIN we mailed").assertExists()
        // Typing the same PIN the dialog was given leads to the "right" callback after Confirm.
        rule.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextInput("4711")
        rule.onNodeWithText("Confirm").performClick()
        assertEquals("right", answer)
    }

    @Test
    fun inputDialogHandsBackTheText() {
        rule.setContent {
            if (show.value) showInputDialog(show, "TV name", "Name", "Living room", "", 20, { answer = it }, currentComposer, 0)
        }
        rule.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextInput(" Hall ")
        rule.onNodeWithText("OK").performClick()
        // The text typed with spaces around it comes back trimmed.
        assertEquals("Hall", answer)
    }

    @Test
    fun newPasswordDialogHandsBackThePassword() {
        rule.setContent {
            if (show.value) showConfirmDialog(show, "New password", "Choose one", "Change", null, { answer = it }, { answer = "none" }, currentComposer, 0, 16)
        }
        rule.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextInput("s3cret!")
        rule.onNodeWithText("Change").performClick()
        assertEquals("s3cret!", answer)
    }

    @Test
    fun newPinDialogHandsBackTheRepeatedPin() {
        rule.setContent { if (show.value) NewPinDialog(show, "ref@example.org") { answer = it } }
        val fields = rule.onAllNodes(androidx.compose.ui.test.hasSetTextAction())
        fields[0].performTextInput("2468")
        // Both fields get the same PIN, so the dialog hands it back once and closes.
        fields[1].performTextInput("2468")
        rule.onNodeWithText("OK").performClick()
        assertEquals("2468", answer)
        assertFalse(show.value)
    }

    @Test
    fun timePickerDialogHandsBackMinutesAndSeconds() {
        val minutes = TextState().apply { setText("2") }
        val seconds = TextState().apply { setText("0") }
        rule.setContent {
            if (show.value) TimePickerDialog(show, "Penalty time", "", "", true, minutes, seconds) { m, s -> answer = m * 60 + s }
        }
        // The seconds field is the node showing "0"; replacing it with 3 gives 2 * 60 + 3 = 123.
        rule.onNodeWithText("0").performTextReplacement("3")
        rule.onNodeWithText("OK").performClick()
        assertEquals(123, answer)
        // The seconds TextState is updated as well.
        assertEquals("3", seconds.getText())
    }

    @Test
    fun chipToggles() {
        val checked = mutableStateOf(false)
        showCompiled(ChipLambda(checked, "Yellow", true, { l: String -> answer = "on:$l" }, { l: String -> answer = "off:$l" }, 0))
        // One click both selects the chip and calls the on callback with its label.
        rule.onNodeWithText("Yellow").performClick().assertIsSelected()
        assertEquals("on:Yellow", answer)
    }

    @Test
    fun loadingOverlayFollowsItsState() {
        val loading = mutableStateOf(true)
        showCompiled(SpacerLambda(loading, 64f, 0))
        rule.onNode(androidx.compose.ui.test.hasProgressBarRangeInfo(androidx.compose.ui.semantics.ProgressBarRangeInfo.Indeterminate)).assertExists()
        // With the state false the indeterminate progress indicator leaves the tree on the next
        // recomposition, which the assertion waits for.
        loading.value = false
        rule.onNode(androidx.compose.ui.test.hasProgressBarRangeInfo(androidx.compose.ui.semantics.ProgressBarRangeInfo.Indeterminate)).assertDoesNotExist()
    }
}
