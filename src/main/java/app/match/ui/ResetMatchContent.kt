/*
 * Renders a full-width column holding the reset-match question as 20sp text in the theme's
 * onSurface colour. It takes no parameters and keeps no state, so each call draws the same
 * content.
 */
package app.match.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R

/**
 * As an object it has one shared instance, and callers invoke it as ResetMatchContent() through
 * the operator function.
 */
object ResetMatchContent {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.mobile_match_resetmatch_question),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 20.sp
                )
            )
        }
    }
}
