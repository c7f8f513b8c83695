/*
 * Builds the body of a template card as a composable lambda with a ColumnScope receiver, so it
 * only runs inside a caller's Column-based container. Two rows stack: a title row that adds a star
 * when the template's title equals the default template stored in the app settings, and a summary
 * row with a two-column table of times and counts beside a play icon. Everything shown is read
 * from the given template and the settings reached through the view model.
 */
package app.sharing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth2.AuthViewModel
import app.card.Match2
import nl.lanlano.whistle.R

// Content of a template's outlined card: title, time and count summary, and a play icon
fun TemplateCard(template: Match2, settings: AuthViewModel): @Composable ColumnScope.() -> Unit = {
    var title = template.title!!
    Row(Modifier
        .fillMaxWidth()
        .padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The title takes weight 1, so the unweighted star is measured first and the title absorbs
        // the rest of the width. With one line and an ellipsis, a long title is cut rather than
        // pushing the star off the row. Because of the !! above, a template with a null title
        // throws NullPointerException as soon as the lambda runs.
        Text(
            modifier = Modifier.fillMaxWidth().weight(1F),
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontSize = 24.sp, color = MaterialTheme.colorScheme.onSurface
            )
        )
        // The favourite is the default template, matched by title, so every template sharing its
        // title shows the star.
        if (template.title == settings.appDataRepository.appData.settings.defaultTemplate) {
            Icon(
                painter = painterResource(R.drawable.ic_star),
                contentDescription = stringResource(R.string.mobile_templates_fav_icon_description),
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }
    Row(Modifier
        .fillMaxWidth()
        .padding(8.dp)) {
        // This column is weighted while the play icon is not, so the icon keeps its own size plus
        // padding and the statistics share whatever width is left.
        Column(Modifier.fillMaxWidth().weight(1f)) {
            Row(Modifier.fillMaxWidth()) {
                // Weights 1.5 and 1 split the statistics width 60/40 between the time column and
                // the count column. For 250dp the times get 150dp and the counts 100dp, each
                // including its 4dp padding toward the other column.
                Column(Modifier
                    .fillMaxWidth()
                    .padding(end = 4.dp)
                    .weight(1.5f)) {
                    Row {
                        // Every label in this table is weighted and single-line while its value is
                        // not. Compose therefore measures the value first, and the label is
                        // ellipsized when space runs short, so the numbers stay whole.
                        Text(
                            text = stringResource(R.string.mobile_templates_play_time),
                            style = TextStyle(
                                fontSize = 18.sp, color = MaterialTheme.colorScheme.onSurface
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            modifier = Modifier.fillMaxWidth().weight(1f)
                        )
                        // Play time is the template's total period time.
                        Text(
                            text = Match2.Companion.formatHoursMinutesSeconds(template.totalPeriodTime),
                            style = TextStyle(
                                fontSize = 18.sp, color = MaterialTheme.colorScheme.onSurface,
                                textAlign = TextAlign.End
                            )
                        )
                    }
                    Row {
                        Text(
                            text = stringResource(R.string.mobile_templates_pause_time),
                            style = TextStyle(
                                fontSize = 18.sp, color = MaterialTheme.colorScheme.onSurface
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            modifier = Modifier.fillMaxWidth().weight(1f)
                        )
                        // Pause time is not stored but derived as total played time minus total
                        // period time, in the same unit. For example, played 3000 and periods 2700
                        // show 300, formatted.
                        Text(
                            text = Match2.Companion.formatHoursMinutesSeconds(template.totalPlayedTime - template.totalPeriodTime),
                            style = TextStyle(
                                fontSize = 18.sp, color = MaterialTheme.colorScheme.onSurface,
                                textAlign = TextAlign.End
                            )
                        )
                    }
                    Row {
                        Text(
                            text = stringResource(R.string.mobile_templates_match_time),
                            style = TextStyle(
                                fontSize = 18.sp, color = MaterialTheme.colorScheme.onSurface
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            modifier = Modifier.fillMaxWidth().weight(1f)
                        )
                        // Match time shows the planned total, separate from the two values above.
                        Text(
                            text = Match2.Companion.formatHoursMinutesSeconds(template.totalPlannedTime),
                            style = TextStyle(
                                fontSize = 18.sp, color = MaterialTheme.colorScheme.onSurface,
                                textAlign = TextAlign.End
                            )
                        )
                    }
                }
                Column(Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp)
                    .weight(1f)) {
                    Row(Modifier
                        .fillMaxWidth()
                        .padding(start = 4.dp)) {
                        Text(
                            text = stringResource(R.string.mobile_templates_periods),
                            style = TextStyle(
                                fontSize = 18.sp, color = MaterialTheme.colorScheme.onSurface
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            modifier = Modifier.fillMaxWidth().weight(1f)
                        )
                        // Counts are the sizes of the template's lists, so an empty list shows 0.
                        Text(
                            text = template.periods.size.toString(),
                            overflow = TextOverflow.Ellipsis,
                            style = TextStyle(
                                fontSize = 18.sp, color = MaterialTheme.colorScheme.onSurface,
                                textAlign = TextAlign.End
                            )
                        )
                    }
                    Row(Modifier
                        .padding(start = 4.dp)) {
                        Text(
                            text = stringResource(R.string.mobile_templates_cardtypes),
                            style = TextStyle(
                                fontSize = 18.sp, color = MaterialTheme.colorScheme.onSurface
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            modifier = Modifier.fillMaxWidth().weight(1f)
                        )
                        Text(
                            text = template.cardTypes.size.toString(),
                            style = TextStyle(
                                fontSize = 18.sp, color = MaterialTheme.colorScheme.onSurface,
                                textAlign = TextAlign.End
                            )
                        )
                    }
                }
            }
        }
        // The two stacked padding modifiers give 8dp above and below and 16dp on each side. That
        // padding widens the space reserved for the icon before the weighted column gets its
        // share.
        Icon(painter = painterResource(R.drawable.ic_play),
            contentDescription = stringResource(R.string.mobile_templates_play_icon_description),
            modifier = Modifier
                .padding(vertical = 8.dp)
                .padding(horizontal = 16.dp),
            tint = MaterialTheme.colorScheme.onSurface)
    }
}
