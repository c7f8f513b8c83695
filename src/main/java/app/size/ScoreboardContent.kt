package app.size

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R

/**
 * The TV scoreboard as the TV draws it, used as the TV detail's live preview: team names and
 * score, the clock with the period, the stoppage time while injury time runs, the cards each team
 * has (with the latest card's colour and countdown) when the TV shows cards and a match (isLive),
 * the linking PIN when the TV shows it, and the ticker text. The parameters keep the order and types of the compiled
 * ScoreboardContent (SettingsScreenLambda): the Color parameters are the packed longs there, the
 * two clubs are passed as null by the preview, and onClicks are the eight actions the TV's own
 * screen binds (a tap on the clock, the scores and the two teams' cards); the preview passes none.
 */
@Composable
@JvmName("ScoreboardContent") // Color parameters would mangle the name SettingsScreenLambda (Java) calls
fun ScoreboardContent(
    language: String,
    startTime: Long,
    playedTime: Long,
    pauseTime: Long,
    periodCount: Int,
    currentPeriod: Int,
    isStarted: Boolean,
    isPaused: Boolean,
    isOvertime: Boolean,
    isHalfTime: Boolean,
    isFinished: Boolean,
    isExtraTime: Boolean,
    showStoppageTime: Boolean,
    lastTickMillis: Long,
    clockText: String,
    periodClock: String,
    penaltyTime: String,
    stoppageTime: String,
    elapsedText: String,
    remainingText: String,
    homeTeamName: String,
    awayTeamName: String,
    homeClub: Any?,
    homeScore: Int,
    awayClub: Any?,
    awayScore: Int,
    showSubstitutes: Boolean,
    showCards: Boolean,
    showCardCountdown: Boolean,
    tickerText: String,
    showTicker: Boolean,
    showLinkingPin: Boolean,
    homeCardColor: Color,
    homeGreenCards: String,
    homeYellowCards: String,
    homeRedCards: String,
    homeBlueCards: String,
    homeWhiteCards: String,
    homeCardTime: String,
    awayCardColor: Color,
    awayGreenCards: String,
    awayYellowCards: String,
    awayRedCards: String,
    awayBlueCards: String,
    awayWhiteCards: String,
    awayCardTime: String,
    linkingPin: String,
    isLive: Boolean,
    onClockClick: (() -> Unit)?,
    onHomeScoreClick: (() -> Unit)?,
    onAwayScoreClick: (() -> Unit)?,
    onHomeCardsClick: (() -> Unit)?,
    onAwayCardsClick: (() -> Unit)?,
    onHomeTeamClick: (() -> Unit)?,
    onAwayTeamClick: (() -> Unit)?,
    onTickerClick: (() -> Unit)?
) {
    val white = TextStyle(color = Color.White, fontSize = 14.sp)
    val period = if (isHalfTime) "HT" else if (isFinished) "FT" else if (isExtraTime || isOvertime) "E$currentPeriod" else "P$currentPeriod/$periodCount"
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF101820), RoundedCornerShape(4.dp))
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                homeTeamName, modifier = Modifier.weight(1f).tapped(onHomeTeamClick), style = white,
                maxLines = 1, overflow = TextOverflow.Ellipsis, textAlign = TextAlign.Start
            )
            Text("$homeScore", modifier = Modifier.padding(horizontal = 8.dp).tapped(onHomeScoreClick),
                style = white.copy(fontSize = 28.sp, fontWeight = FontWeight.Bold))
            Text("-", style = white.copy(fontSize = 28.sp))
            Text("$awayScore", modifier = Modifier.padding(horizontal = 8.dp).tapped(onAwayScoreClick),
                style = white.copy(fontSize = 28.sp, fontWeight = FontWeight.Bold))
            Text(
                awayTeamName, modifier = Modifier.weight(1f).tapped(onAwayTeamClick), style = white,
                maxLines = 1, overflow = TextOverflow.Ellipsis, textAlign = TextAlign.End
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.tapped(onClockClick)) {
            Text(clockText, style = white.copy(fontSize = 24.sp, color = if (isPaused) Color.Gray else Color.White))
            Text(period, modifier = Modifier.padding(start = 8.dp), style = white)
            if (showStoppageTime) Text(stoppageTime, modifier = Modifier.padding(start = 8.dp), style = white.copy(color = Color(0xFFFFBF00)))
        }
        if (isLive && showCards) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                CardCounts(
                    listOf(homeGreenCards, homeYellowCards, homeRedCards, homeBlueCards, homeWhiteCards),
                    homeCardColor, if (showCardCountdown) homeCardTime else null, Modifier.tapped(onHomeCardsClick)
                )
                CardCounts(
                    listOf(awayGreenCards, awayYellowCards, awayRedCards, awayBlueCards, awayWhiteCards),
                    awayCardColor, if (showCardCountdown) awayCardTime else null, Modifier.tapped(onAwayCardsClick)
                )
            }
        }
        if (showLinkingPin && linkingPin.isNotEmpty()) {
            Text("PIN $linkingPin", style = white.copy(fontSize = 12.sp))
        }
        if (showTicker && tickerText.isNotEmpty()) {
            Text(
                tickerText, modifier = Modifier.fillMaxWidth().tapped(onTickerClick), style = white.copy(fontSize = 12.sp),
                maxLines = 1, overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/** One team's cards: a square per card colour with its count (counts of "0" left out), then the latest card's colour and time left. */
@Composable
private fun CardCounts(counts: List<String>, latestColor: Color, latestTime: String?, modifier: Modifier) {
    val colors = listOf(
        colorResource(R.color.icon_color_green), colorResource(R.color.icon_color_yellow), colorResource(R.color.icon_color_red),
        colorResource(R.color.icon_color_blue), colorResource(R.color.icon_color_white)
    )
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        counts.forEachIndexed { i, count ->
            if (count != "0") {
                Box(modifier = Modifier.padding(2.dp).size(16.dp).background(colors[i]), contentAlignment = Alignment.Center) {
                    Text(count, style = TextStyle(color = Color.Black, fontSize = 10.sp))
                }
            }
        }
        if (latestTime != null && latestTime != "00:00") {
            Box(modifier = Modifier.padding(start = 4.dp).size(8.dp).background(latestColor))
            Text(latestTime, modifier = Modifier.padding(start = 2.dp), style = TextStyle(color = Color.White, fontSize = 10.sp))
        }
    }
}

private fun Modifier.tapped(onClick: (() -> Unit)?): Modifier = if (onClick == null) this else clickable(onClick = onClick)
