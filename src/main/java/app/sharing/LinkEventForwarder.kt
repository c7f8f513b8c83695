/*
 * Forwards five link strings either to another five-argument callback or to navigation. kind
 * chooses the target and how delegate is cast.
 */
package app.sharing

import androidx.navigation.NavController
import kotlin.jvm.functions.Function5

class LinkEventForwarder(private val kind: Int, private val delegate: Any) :
    Function5<String, String, String, String, String, Unit> {
    override fun invoke(
        tvLink: String,
        tvLinkToAccount: String,
        startedAsLinkTVAfterShareMatch: String,
        startedAsLinkTVDuringWizardShared: String,
        startedAsLinkTVDuringWizardFollow: String
    ) {
        when (kind) {
            // Kinds 0 to 11 pass the strings through unchanged and in the same order. Any other
            // kind turns arguments a, b, c, d, e into the route camera/a/b/c/d/e.
            0,1,2,3,4,5,6,7,8,9,10,11 -> (delegate as Function5<String, String, String, String, String, Unit>).invoke(
                tvLink, tvLinkToAccount, startedAsLinkTVAfterShareMatch, startedAsLinkTVDuringWizardShared,
                startedAsLinkTVDuringWizardFollow
            )
            // Any other kind opens the camera route built from the link parameters.
            else -> (delegate as NavController).navigate(
                "camera/$tvLink/$tvLinkToAccount/$startedAsLinkTVAfterShareMatch/" +
                    "$startedAsLinkTVDuringWizardShared/$startedAsLinkTVDuringWizardFollow"
            )
        }
    }
}
