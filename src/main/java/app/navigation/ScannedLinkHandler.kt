/*
 * Receives the values from a QR scan and hands them back to an earlier destination on the back
 * stack. When tvLinkToAccountCheck is "0", the scan result and three wizard flags are stored under
 * sharing keys and the stack pops to "sharinglinking". Otherwise the scan result is stored as a TV
 * code, together with the constructor's tvLinkToAccount, and the stack pops to "accountdevices/0".
 * Each value is written through navigator.n()?.e()?.d(value, key), so nothing is stored when that
 * chain yields null.
 */
package app.navigation

import android.util.Log
import T1.e
import T1.n
import androidx.lifecycle.d

class ScannedLinkHandler(
    val navigator: T1.F_2,
    val tvLinkToAccount: String
) : (String, String, String, String, String) -> Unit {
    override fun invoke(
        result: String,
        tvLinkToAccountCheck: String,
        startedAsLinkTVAfterShareMatch: String,
        startedAsLinkTVDuringWizardShared: String,
        startedAsLinkTVDuringWizardFollow: String
    ) {
        Log.d("NavGraph", "CameraScreen ScannedQR Code received $result ${tvLinkToAccountCheck} $startedAsLinkTVAfterShareMatch ${startedAsLinkTVDuringWizardShared} $startedAsLinkTVDuringWizardFollow, Set previousBackStackEntry")
        // Only the exact string "0" selects the sharing branch; any other value, such as "1",
        // takes the device branch.
        val tvLinkToAccountShare = tvLinkToAccountCheck == "0"
        if (tvLinkToAccountShare) {
            // These four key names are the ones case 1 of SharingLinkingRouteContent reads, though
            // it reads them through backStackEntry.e() rather than navigator.n().
            navigator.n()?.e()?.d(result, "scannedLink")
            navigator.n()?.e()?.d(startedAsLinkTVAfterShareMatch, "startedAsLinkTVAfterShareMatch")
            navigator.n()?.e()?.d(startedAsLinkTVDuringWizardShared, "startedAsLinkTVDuringWizardShared")
            navigator.n()?.e()?.d(startedAsLinkTVDuringWizardFollow, "startedAsLinkTVDuringWizardFollow")
            navigator.popBackStack("sharinglinking", false)
        }
        else {
            navigator.n()?.e()?.d(result, "scannedTVCode")
            navigator.n()?.e()?.d(tvLinkToAccount, "tvLinkToAccount")
            // deviceRoute is always "/0", so the pop target is "accountdevices/0".
            val deviceRoute = "/" + arrayOf("0")[0]
            navigator.popBackStack("accountdevices" + deviceRoute, false)
        }
    }
}
