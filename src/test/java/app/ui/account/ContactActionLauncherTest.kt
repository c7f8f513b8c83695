/*
 * Runs ContactActionLauncher for actions 0 to 3 on one club's MatchDetails. Robolectric's shadow
 * activity collects the intent each run starts, and the test checks where each points.
 */
package app.ui.account

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import app.card.MatchDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A club's contact buttons (ClubDetails): route, call, mail and website open the club's own data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactActionLauncherTest {
    @Test
    fun contactButtonsOpenTheClubsRouteNumberMailAndSite() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val club = MatchDetails(7, "HC Utrecht", "Sportlaan 1", "3584 AB", "Utrecht", null, "NL", 52.09, 5.12, "0301234567",
            "info@example.org", "example.org", null, null, null, null, "http://127.0.0.1/clublogos/7", arrayOf("Hockey"), null)

        val opened = (0..3).map { action ->
            ContactActionLauncher(club, activity, action).invoke()
            // nextStartedActivity returns and removes the oldest started intent, so each action's
            // intent is read right after its own launch.
            shadowOf(activity).nextStartedActivity
        }

        assertEquals(listOf("geo:52.09,5.12", "tel:0301234567", null, "http://example.org"), opened.map { it.dataString })
        // The mail intent wraps the actual mail intent in EXTRA_INTENT, and the address is carried
        // in that inner intent's EXTRA_EMAIL.
        val mail = opened[2].getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf("info@example.org"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }
}
