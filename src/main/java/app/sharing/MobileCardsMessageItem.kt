/*
 * Renders one centered, full-width status message inside a lazy list item and picks one of three
 * string resources by variant: 0, 1, or any other value. Each branch builds the same 18sp text
 * style in the theme's onBackground color. The branches differ only in the string and in how
 * compact affects the top padding.
 */
package app.sharing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R

// Centered message shown as a list item; variant picks the text, compact picks the padding.
private class MobileCardsMessageItem(private val variant: Int, private val compact: Boolean) {
        @Composable
        operator fun invoke(scope: LazyItemScope) {
            when (variant) {
                0 -> {
                    val statusTextPrefix = stringResource(R.string.mobile_cards_match_not_started)
                    val contentStyle = TextStyle(
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 18.sp,
                    )
                    // In variant 0, compact makes no difference. Both arms give 16dp top padding
                    // and 16dp horizontal padding.
                    val messageModifier = if (compact) Modifier.fillMaxWidth(1f)
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp) else Modifier.fillMaxWidth(1f)
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp)
                    Text(
                        text = statusTextPrefix,
                        modifier = messageModifier,
                        textAlign = TextAlign.Center,
                        style = contentStyle,
                    )
                }

                // Variant 1 shows the message that no cards are linked to the match.
                1 -> {
                    val statusTextPrefix = stringResource(R.string.mobile_cards_no_cards_linked_match)
                    val contentStyle = TextStyle(
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 18.sp,
                    )
                    // Here compact drops the 16dp top padding and keeps 16dp on each side. The
                    // text then starts at the top edge of the item.
                    val messageModifier = if (compact) Modifier.fillMaxWidth(1f)
                        .padding(horizontal = 16.dp) else Modifier.fillMaxWidth(1f)
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp)
                    Text(
                        text = statusTextPrefix,
                        modifier = messageModifier,
                        textAlign = TextAlign.Center,
                        style = contentStyle,
                    )
                }

                else -> {
                    // Any variant other than 0 or 1, including negative values, falls through to
                    // the no-cards-added-yet text.
                    val statusTextPrefix = stringResource(R.string.mobile_cards_no_cards_added_yet)
                    val contentStyle = TextStyle(
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 18.sp,
                    )
                    // The padding rule is the same as in variant 1. With compact there is only
                    // horizontal padding; otherwise 16dp is also added on top.
                    val messageModifier = if (compact) Modifier.fillMaxWidth(1f)
                        .padding(horizontal = 16.dp) else Modifier.fillMaxWidth(1f)
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp)
                    Text(
                        text = statusTextPrefix,
                        modifier = messageModifier,
                        textAlign = TextAlign.Center,
                        style = contentStyle,
                    )
                }
            }

        }

    }
