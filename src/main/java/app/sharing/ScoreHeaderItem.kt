/*
 * Draws the match score as one lazy-list row, with each side's score centred in its own half. Both
 * scores use the bundled digital_7_mono font at 128 sp.
 */
package app.sharing

import android.graphics.Color
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.Match2
import app.card.VibrationPatterns
import kotlin.jvm.internal.Ref
import nl.lanlano.whistle.R
import androidx.compose.ui.graphics.Color as ComposeColor

// Score header item
@Composable
fun LazyItemScope.ScoreHeaderItem(holder: Ref.ObjectRef<Match2>) {
    // Two texts with equal weight split the row in half, with the home score on the left and the away score on
    // the right.
    Row(modifier = Modifier.Companion
        .fillMaxWidth()
        .padding(top = 8.dp)
    ) {
        // The colour comes from the first entry of VibrationPatterns.themeColors.
        // android.graphics.Color.parseColor reads that string as a colour and throws
        // IllegalArgumentException if it is not a recognised colour, so a bad theme entry fails
        // here while the row is composed. The parsed Int is then wrapped as a Compose colour.
        Text(
            holder.element.homeScore.toString(),
            modifier = Modifier.Companion.fillMaxWidth().weight(1f),
            style = TextStyle(
                color = ComposeColor(Color.parseColor(VibrationPatterns.themeColors[0])),
                fontSize = 128.sp,
                fontFamily = FontFamily(Font(R.font.digital_7_mono, V0.v_2.b0)),
                textAlign = TextAlign.Center,
            )
        )
        // This style is a copy of the home score's style, so both halves look the same; a change
        // to one style has to be made to the other as well.
        Text(
            holder.element.awayScore.toString(),
            modifier = Modifier.Companion.fillMaxWidth().weight(1f),
            style = TextStyle(
                color = ComposeColor(Color.parseColor(VibrationPatterns.themeColors[0])),
                fontSize = 128.sp,
                fontFamily = FontFamily(Font(R.font.digital_7_mono, V0.v_2.b0)),
                textAlign = TextAlign.Center,
            )
        )
    }
}
