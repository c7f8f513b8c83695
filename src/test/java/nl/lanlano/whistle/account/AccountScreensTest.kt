package nl.lanlano.whistle.account

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Signed in, from the drawer's account entry: the profile edited and kept by the stand-in, and signing out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountScreensTest : SignedInApp() {
    @Before
    fun signedIn() {
        annSignedUp()
        signIn()
        openAccount()
    }

    /** Ann's data as the stand-in keeps it: what it answers her password sign-in with. */
    private fun keptByTheStandIn() =
        standin("user/v1/signinpassword", clientToken(), "email", "ann@example.org", "password", PASSWORD, "token", "").getJSONObject("userdata")

    @Test
    fun aProfileEditIsKeptByTheStandIn() {
        // Each click is followed by run with a wait in milliseconds, so the next lookup finds the
        // screen that the click leads to.
        compose.onNodeWithText("Personal data").performClick(); run(2000)
        compose.onNodeWithContentDescription("Profile").performClick(); run(1000) // the top bar's edit action
        // The field is cleared first, because performTextInput alone would add to the name already
        // there.
        compose.onNodeWithText("First name").performTextClearance()
        compose.onNodeWithText("First name").performTextInput("Anna")
        compose.onNodeWithText("Last name").performTextClearance()
        compose.onNodeWithText("Last name").performTextInput("Brink")
        // There is no clearance here, because the account was signed up without a city.
        compose.onNodeWithText("City").performTextInput("Utrecht")
        // The sport and role pickers show this placeholder until a value is chosen, and clicking
        // it opens the list of choices.
        compose.onNodeWithText("No sport selected").performClick(); run(500)
        compose.onNodeWithText("Hockey").performClick(); run(500)
        compose.onNodeWithText("No role selected").performClick(); run(500)
        compose.onNodeWithText("Referee").performClick(); run(500)
        compose.onNodeWithText("Save").performClick(); run(3000)
        compose.onNodeWithText("Personal data saved").assertIsDisplayed()
        compose.onNodeWithText("Something went wrong").assertDoesNotExist() // a success, not an error
        compose.onNodeWithText("OK").performClick(); run(1000)

        // The name shows both here and in the drawer header. Excluding nodes that also hold the
        // initials "AB" leaves the profile's node as the single match that onNode requires.
        compose.onNode(hasText("Anna Brink") and !hasText("AB")).assertIsDisplayed() // the profile (the drawer has it too)
        compose.onNodeWithText("Utrecht - Netherlands").assertIsDisplayed()
        compose.onNodeWithText("Hockey").assertIsDisplayed()
        compose.onNodeWithText("Referee").assertIsDisplayed()
        val kept = keptByTheStandIn()
        // "NL" comes from sign-up; the screen shows it as "Netherlands" after the city.
        assertEquals(listOf("Anna", "Brink", "Utrecht", "NL", "Hockey", "Referee"),
            listOf("firstname", "lastname", "city", "country", "sport", "role").map { kept.getString(it) })
        // The first back press leads from the profile to the account screen, and the second to the
        // match screen.
        repeat(2) { compose.onNodeWithContentDescription("Back").performClick(); run(1000) } // to the match screen
        compose.onNodeWithContentDescription("Menu").performClick(); run(1000) // the drawer has the new name without a restart
        // The drawer entry holds the initials and the full name in one node.
        compose.onNode(hasText("AB") and hasText("Anna Brink")).assertIsDisplayed()
    }

    @Test
    fun sportAndRoleToldInTheTellUsMoreSheetAreKept() {
        compose.onNodeWithText("Personal data").performClick(); run(2000)
        // The sheet offers the same sport and role pickers as the edit screen, with the same
        // placeholders.
        compose.onNodeWithText("Tell us more about yourself").performClick(); run(1000)
        compose.onNodeWithText("No sport selected").performClick(); run(500)
        compose.onNodeWithText("Hockey").performClick(); run(500)
        compose.onNodeWithText("No role selected").performClick(); run(500)
        compose.onNodeWithText("Referee").performClick(); run(500)
        compose.onNodeWithText("Save").performClick(); run(3000)
        // Both the sheet's question and the entry that opened it are gone once the save has
        // succeeded.
        compose.onNodeWithText("Which sport do you play?").assertDoesNotExist() // the sheet closed
        compose.onNodeWithText("Tell us more about yourself").assertDoesNotExist()
        assertEquals(listOf("Hockey", "Referee"), listOf("sport", "role").map { keptByTheStandIn().getString(it) })
    }

    @Test
    fun signingOutEndsTheSessionAndWipesTheAccountsFiles() {
        val token = onActivity { it.mainViewModel.appDataRepository.accessToken.access_token }
        val files = onActivity { it.filesDir }
        // This is a precondition: signing in left the per-account files user_roles and user_sports
        // in the files directory.
        assertTrue(File(files, "user_roles").exists() && File(files, "user_sports").exists())

        compose.onNodeWithText("Sign out").performClick(); run(3000)

        // The same text the other tests use to tell that the match screen is showing.
        compose.onNodeWithText("17:30").assertIsDisplayed()
        compose.onNodeWithContentDescription("Menu").performClick(); run(1000)
        // fetchSemanticsNodes returns a list without asserting anything; an empty list means the
        // drawer no longer shows the user's name.
        assertTrue(compose.onAllNodes(hasText("Ann Dijk")).fetchSemanticsNodes().isEmpty())
        assertFalse(onActivity { it.mainViewModel.appDataRepository.isLoggedIn })
        assertTrue(log.contains("GET /user/v1/signout -> 200"))
        assertEquals("invalid_token", standin("user/v1/passkeys", token).getString("error"))
        assertFalse(File(files, "user_roles").exists() || File(files, "user_sports").exists())
    }
}
