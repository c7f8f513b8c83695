/*
 * Holds the Compose-observable state behind a match display, fed from one mutable Match2 instance.
 * MatchStatsLoop copies timers, texts, scores and flags from matchState into these fields on every
 * tick and calls updateScoreboard. updateScoreboard tallies cards per side and sets each side's
 * color and countdown text from its latest card. Most fields use structural equality, so rewriting
 * an equal value, as the loop does every tick, does not notify readers. Each field keeps its
 * display default until its first write.
 */
package app.auth2

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import app.card.CardType
import app.card.Match2
import nl.lanlano.whistle.R

/** ScreenSectionLambda names this view model by the link status it reads. */
typealias LinkStatusViewModel = TvMatchViewModel

/**
 * The view model does not run the loop itself. MatchStatsLoop writes these fields and stops once
 * isRunning is false.
 */
class TvMatchViewModel : ViewModel() {

    /**
     * Fallback home name, shown when matchState.stadium is null or blank. MatchStatsLoop reads it
     * on every tick, so a change takes effect on the next one.
     */
    var defaultHomeName: String = ""
    /**
     * Fallback away name, used the same way when matchState.competition is null or blank.
     */
    var defaultAwayName: String = ""

    val pinDigits: MutableState<String> = mutableStateOf("123456789", structuralEqualityPolicy())
    val teamCode: MutableState<String> = mutableStateOf("U", structuralEqualityPolicy())
    val searchQuery: MutableState<String> = mutableStateOf("", structuralEqualityPolicy())
    val retryCode: MutableState<String> = mutableStateOf("1234", structuralEqualityPolicy())
    val isRefreshing: MutableState<Boolean> = mutableStateOf(false, structuralEqualityPolicy())
    val showHome: MutableState<Boolean> = mutableStateOf(true, structuralEqualityPolicy())
    val showAway: MutableState<Boolean> = mutableStateOf(true, structuralEqualityPolicy())

    // Period tab count and the active period (1-based)
    val itemCount = mutableIntStateOf(1)
    val activeIndex = mutableIntStateOf(0)

    // Progress (0..100)
    val progressPercent: MutableState<Int> = mutableStateOf(0, structuralEqualityPolicy())

    /**
     * These two mirror matchState.startOffset and totalPlayedTime, refreshed every 250 ms by
     * MatchStatsLoop.
     */
    val clockMs = mutableLongStateOf(0L)
    val durationMs = mutableLongStateOf(0L)
    val isFinished: MutableState<Boolean> =
        mutableStateOf(false, structuralEqualityPolicy())
    val isPaused: MutableState<Boolean> =
        mutableStateOf(false, structuralEqualityPolicy())
    val isOvertime: MutableState<Boolean> =
        mutableStateOf(false, structuralEqualityPolicy())

    val isHalfTime: MutableState<Boolean> =
        mutableStateOf(false, structuralEqualityPolicy())

    val isInjured: MutableState<Boolean> =
        mutableStateOf(false, structuralEqualityPolicy())

    val isExtraTime: MutableState<Boolean> =
        mutableStateOf(false, structuralEqualityPolicy())

    val clockText: MutableState<String> =
        mutableStateOf("00:00:00", structuralEqualityPolicy())

    /**
     * Wall-clock time in milliseconds of the most recent loop tick.
     */
    val lastTickMillis: MutableLongState = mutableLongStateOf(0L)

    val periodClock: MutableState<String> =
        mutableStateOf("00:00", structuralEqualityPolicy())

    val scoreText: MutableState<String> =
        mutableStateOf("00:00", structuralEqualityPolicy())

    /**
     * Written by the loop as a plus sign followed by the current period's shortened pause in
     * minutes and seconds.
     */
    val stoppageTime: MutableState<String> =
        mutableStateOf("+00:00", structuralEqualityPolicy())
    val elapsedText: MutableState<String> =
        mutableStateOf("00:00:00", structuralEqualityPolicy())
    val remainingText: MutableState<String> =
        mutableStateOf("00:00:00", structuralEqualityPolicy())

    /**
     * Plain mutableStateOf also uses structural equality by default, so these behave like the
     * fields above.
     */
    val homeTeamName = mutableStateOf("")
    val awayTeamName = mutableStateOf("")

    val homeScore = mutableIntStateOf(0)
    val awayScore = mutableIntStateOf(0)
    val showSubstitutes = mutableStateOf(false)
    val showCards = mutableStateOf(false)

    /**
     * updateScoreboard replaces this with the color of the latest home-side card whenever showAway
     * is on and such a card exists. Otherwise the previous color stays.
     */
    val homeColor: MutableState<Color> =
        mutableStateOf(Color(s0.t_2.g.toULong()), structuralEqualityPolicy())
    /**
     * Remaining time of that latest card, or 00:00 when there is none.
     */
    val homeTimeText: MutableState<String> =
        mutableStateOf("00:00", structuralEqualityPolicy())

    val awayColor: MutableState<Color> =
        mutableStateOf(Color(s0.t_2.g.toULong()), structuralEqualityPolicy())
    val awayTimeText: MutableState<String> =
        mutableStateOf("00:00", structuralEqualityPolicy())

    /**
     * Active counts hold the home-side card tallies and Inactive counts the away-side ones, as
     * strings ready for display. updateScoreboard rewrites all ten on each call.
     */
    val greenActiveCount = mutableStateOf("0")
    val yellowActiveCount = mutableStateOf("0")
    val redActiveCount = mutableStateOf("0")
    val blueActiveCount = mutableStateOf("0")
    val whiteActiveCount = mutableStateOf("0")

    val greenInactiveCount = mutableStateOf("0")
    val yellowInactiveCount = mutableStateOf("0")
    val redInactiveCount = mutableStateOf("0")
    val blueInactiveCount = mutableStateOf("0")
    val whiteInactiveCount = mutableStateOf("0")
    val lastMessage = mutableStateOf("")
    /**
     * Loop condition for MatchStatsLoop. Clearing it ends the loop after its current tick, and
     * MatchStatsLoop.run sets it back to true.
     */
    val isRunning = mutableStateOf(true)

    /**
     * Single source of match data. It is a var so it can be replaced, and the loop reads this
     * property afresh on each tick, so a replacement is picked up on the next pass.
     */
    var matchState = Match2()

    init {
        Log.d("TVMatchViewModel", "init TVMatchViewModel")
    }

    fun currentTeamCode(): String {
        return teamCode.value
    }

    /**
     * Both setters take a packed Compose color value, such as Color.value, and rebuild the Color
     * from it.
     */
    fun setAwayColor(color: ULong) {
        awayColor.value = Color(color)
    }

    fun setHomeColor(color: ULong) {
        homeColor.value = Color(color)
    }

    /**
     * Rebuilds the card display from matchState. When showHomeProp is true, every card is counted
     * by type and side. When it is false, the counters stay zero, so all ten count strings become
     * 0. When showAwayProp is true, each side's color and countdown text follow its latest card;
     * when it is false, those four fields are left unchanged. Example: cards yellow home, yellow
     * away and red home give home counts yellow 1 and red 1, and away count yellow 1.
     */
    fun updateScoreboard(context: android.content.Context,showHomeProp: Boolean,
                         showAwayProp: Boolean){
        // Home team card counters
        var greenHome = 0
        var yellowHome = 0
        var redHome = 0
        var blueHome = 0
        var whiteHome = 0

        // Away team card counters
        var greenAway = 0
        var yellowAway = 0
        var redAway = 0
        var blueAway = 0
        var whiteAway = 0
        if (showHomeProp) {
            // Loop through all cards
            if (matchState.cards!!.size > 0) {
                // cards must be non-null when showHomeProp is true, or the !! throws. Each card
                // increments exactly one home or away counter by its type.
                matchState.cards!!.forEach { card1 ->
                    when (card1.cardType.cardType) {
                        CardType.GREEN -> {
                            if (card1.home) greenHome++ else greenAway++
                        }

                        CardType.YELLOW -> {
                            if (card1.home) yellowHome++ else yellowAway++
                        }

                        CardType.RED -> {
                            if (card1.home) redHome++ else redAway++
                        }

                        CardType.BLUE -> {
                            if (card1.home) blueHome++ else blueAway++
                        }

                        CardType.WHITE -> {
                            if (card1.home) whiteHome++ else whiteAway++
                        }
                    }
                }
            }
        }
        // Update observable strings
        greenActiveCount.value = greenHome.toString()
        yellowActiveCount.value = yellowHome.toString()
        redActiveCount.value = redHome.toString()
        blueActiveCount.value = blueHome.toString()
        whiteActiveCount.value = whiteHome.toString()

        greenInactiveCount.value = greenAway.toString()
        yellowInactiveCount.value = yellowAway.toString()
        redInactiveCount.value = redAway.toString()
        blueInactiveCount.value = blueAway.toString()
        whiteInactiveCount.value = whiteAway.toString()
        if (showAwayProp) {
            // Get latest cards for home and away teams
            val latestHomeCard = matchState.getLatestCard(false)
            // getLatestCard(false) drives the home color and time, and getLatestCard(true) drives
            // the away ones.
            if (latestHomeCard != null) {
                // The platform color int from resources is converted to a Compose Color and passed
                // on as its packed value.
                when (matchState.getLatestCard(false)!!.cardType.cardType) {
                    CardType.GREEN ->
                        setHomeColor(
                            Color(
                                context.resources.getColor(
                                    R.color.icon_color_green,
                                    null
                                )
                            ).value
                        )

                    CardType.YELLOW ->
                        setHomeColor(
                            Color(
                                context.resources.getColor(
                                    R.color.icon_color_yellow,
                                    null
                                )
                            ).value
                        )

                    CardType.RED ->
                        setHomeColor(
                            Color(
                                context.resources.getColor(
                                    R.color.icon_color_red,
                                    null
                                )
                            ).value
                        )

                    CardType.BLUE ->
                        setHomeColor(
                            Color(
                                context.resources.getColor(
                                    R.color.icon_color_blue,
                                    null
                                )
                            ).value
                        )

                    CardType.WHITE ->
                        setHomeColor(
                            Color(
                                context.resources.getColor(
                                    R.color.icon_color_white,
                                    null
                                )
                            ).value
                        )
                }
                // Remaining time of the latest card
                homeTimeText.value = Match2.formatMinutesSeconds(matchState.getLatestCard(false)!!.timeRemaining.longValue)
            } else {
                homeTimeText.value  = "00:00" // No card yet
            }

            val latestAwayCard = matchState.getLatestCard(true)
            if (latestAwayCard != null) {
                when (matchState.getLatestCard(true)!!.cardType.cardType) {
                    CardType.GREEN ->
                        setAwayColor(
                            Color(
                                context.resources.getColor(
                                    R.color.icon_color_green,
                                    null
                                )
                            ).value
                        )

                    CardType.YELLOW ->
                        setAwayColor(
                            Color(
                                context.resources.getColor(
                                    R.color.icon_color_yellow,
                                    null
                                )
                            ).value
                        )

                    CardType.RED ->
                        setAwayColor(
                            Color(
                                context.resources.getColor(
                                    R.color.icon_color_red,
                                    null
                                )
                            ).value
                        )

                    CardType.BLUE ->
                        setAwayColor(
                            Color(
                                context.resources.getColor(
                                    R.color.icon_color_blue,
                                    null
                                )
                            ).value
                        )

                    CardType.WHITE ->
                        setAwayColor(
                            Color(
                                context.resources.getColor(
                                    R.color.icon_color_white,
                                    null
                                )
                            ).value
                        )

                    else -> {}
                }
                // Remaining time of the latest card
                awayTimeText.value = Match2.formatMinutesSeconds(matchState.getLatestCard(true)!!.timeRemaining.longValue)
            } else {
                awayTimeText.value = "00:00" // No card yet
            }
        }
    }
}
