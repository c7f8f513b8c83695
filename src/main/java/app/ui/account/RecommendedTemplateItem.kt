/*
 * Draws a clickable list row in three lines: a title, a subtitle and the recommended template
 * text. The row dims its colors once count reaches 2. The click action is read from a Ref cell
 * when the tap happens, so the caller can swap it without recomposing the row. A null content
 * value shows a fallback string resource instead.
 */
package app.ui.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlin.jvm.internal.Ref

import nl.lanlano.whistle.R

/**
 * An extension on LazyItemScope, so it is meant to be called inside a lazy list item block.
 */
@Composable
fun LazyItemScope.RecommendedTemplateItem(
    target: Ref.ObjectRef<() -> Unit>,
    count: MutableIntState,
    contentText: MutableState<String?>
) {
    // The 40 dp minimum height keeps the row tappable even when the texts are short.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 40.dp)
            .clickable {
                // The handler runs whatever the count, so dimming changes only the colors and does
                // not stop clicks.
                target.element()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .padding(horizontal = 16.dp)
        ) {
            // Title Label
            Text(
                text = stringResource(R.string.mobile_account_tv_settings_recommendedtemplate_label),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = if (count.intValue < 2) {
                        // With count 0 or 1 the full color is used; with count 2 or more, alpha
                        // drops to 0.45.
                        MaterialTheme.colorScheme.onSurface
                    } else {
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.45f)
                    },
                    fontSize = 20.sp
                )
            )

            // Subtitle
            Text(
                text = stringResource(R.string.mobile_account_tv_settings_recommendedtemplate_label_subtitle),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = if (count.intValue < 2) {
                        // The subtitle follows the same threshold and the same 0.45 alpha as the
                        // title.
                        MaterialTheme.colorScheme.onSurfaceVariant
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.45f)
                    },
                    fontSize = 18.sp
                )
            )

            // Recommended template text
            Text(
                text = contentText.value
                    ?: stringResource(R.string.mobile_account_tv_settings_recommendedtemplate_content_empty),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = if (count.intValue < 2) {
                        // The template text dims further, to alpha 0.38, and is right-aligned in
                        // italics to set it apart from the labels above.
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.primary.copy(alpha = 0.38f)
                    },
                    fontSize = 18.sp,
                    fontStyle = FontStyle.Italic,
                    textAlign = TextAlign.Right
                )
            )

        }
    }
}
