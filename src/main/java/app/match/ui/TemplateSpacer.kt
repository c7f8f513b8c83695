/*
 * Shows a circular progress indicator centred in a box, with the caller's space value feeding the
 * indicator's modifier chain.
 */
package app.match.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Full-size box with a centered progress indicator
@Composable
fun TemplateSpacer(space: Float) {
    Box(
        modifier = Y_2.c,
        contentAlignment = Alignment.Center
    ) {
        // Space goes into the innermost modifier call, and that result is wrapped twice more
        // before reaching the indicator.
        CircularProgressIndicator(
            modifier = Y_2.e(
                b_2.d(
                    Y_2.u(
                        Modifier,
                        space
                    ),
                ),
                1f
            )
        )
    }
}
