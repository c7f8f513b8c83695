/*
 * Shows a snackbar whose text is a resource formatted with the count of matchVm.matchTemplates.
 */
package app.sharing

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import nl.lanlano.whistle.R
import app.auth2.MatchViewModel

suspend fun pushedMatchesSnackbar(
    snackbarHostState: SnackbarHostState,
    context: Context,
    matchVm: MatchViewModel,
) {
    val plurals = context.resources
    // getString puts the count into the text but does not pick a plural form.
    val pluralResult: String = plurals.getString(
            R.string.mobile_wear_communication_pushed_match_templates,
            matchVm.matchTemplates.size
        )

    //Show snackbar overlay
    snackbarHostState.showSnackbar(pluralResult)
}
