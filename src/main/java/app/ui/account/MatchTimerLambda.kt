/*
 * Acts as a two-argument callback whose mode is fixed by the constructor chosen. Mode 0 passes the
 * stored NavController, both view models and a content lambda to TroubleshooterScreen, using the
 * Composer given as the first argument. Mode 1 takes two booleans, with the first taking
 * precedence. The first replaces the current period's offset with a time built from a minutes and
 * a seconds field. The second shortens the running period. Both shift periodStartTime, refresh the
 * timers, notify the match listener, and push the match state through updateMatch when sync is on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.account

import android.util.Log
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.match.ui.TextState

/**
 * With MILLIS_PER_SECOND, minutes "2" and seconds "30" give 2*60000 + 30*1000 = 150000 ms.
 */
private const val MILLIS_PER_MINUTE = 60000
private const val MILLIS_PER_SECOND = 1000

// Mode 0 renders the troubleshooter content; mode 1 applies a time extension or shortens the current period.
class MatchTimerLambda private constructor(
    private val mode: Int,
    private val viewModel: MatchViewModel,
    private val helper: AuthViewModel,
    private val state: Any,
    private val state1: Any,
) : Function2<Any?, Any?, Unit> {

    /**
     * Mode 1: state holds the minutes TextState and state1 the seconds TextState.
     */
    constructor(
        helper: AuthViewModel,
        viewModel: MatchViewModel,
        state: MutableState<*>,
        state1: MutableState<*>,
    ) : this(1, viewModel, helper, state, state1)

    /**
     * Mode 0: the NavController is kept in state and the content lambda in state1, and i is not
     * stored.
     */
    constructor(
        navController: NavController,
        helper: AuthViewModel,
        viewModel: MatchViewModel,
        content: Function2<Any?, Any?, Unit>,
        i: Int,
    ) : this(0, viewModel, helper, navController, content)

    override operator fun invoke(p1: Any?, p2: Any?) {

        when (mode) {
            0 -> TroubleshooterScreen(
                state = state as NavController,
                viewModel = helper,
                helper = viewModel,
                listener = state1 as Function2<Any?, Any?, Unit>,
                composer = p1 as Composer,
                changed = updateChangedFlags(1),
            )

            else -> {
                val processExtension = p1 as Boolean
                val showShortenDialog = p2 as Boolean
                if (processExtension) {
                    val match = viewModel.matchState
                    // Both texts must parse as integers, or toInt throws NumberFormatException out
                    // of this callback.
                    val additionalMillis =
                        ((state as MutableState<*>).value as TextState).text.toInt() * MILLIS_PER_MINUTE +
                                ((state1 as MutableState<*>).value as TextState).text.toInt() * MILLIS_PER_SECOND
                    // The new offset replaces the old one: periodStartTime loses the old offset
                    // and gains the new one, so an old 60000 and a new 150000 move it by +90000.
                    // Periods are indexed with currentPeriod - 1, so currentPeriod is 1-based.
                    if (!match.inPeriodExtension && !match.isPaused) {
                        match.periodStartTime -=
                            match.periods[match.currentPeriod - 1].offsetMillis
                        match.periods[match.currentPeriod - 1].offsetMillis = additionalMillis.toLong()
                        match.periodStartTime +=
                            match.periods[match.currentPeriod - 1].offsetMillis
                        if (match.listener != null) {
                            match.updateTimers2()
                            match.listener!!.onTimeExtended()
                        }
                        // Sync requires settings sync, a session id and an enabled session, which
                        // also keeps the id non-null for the !! below.
                        if (helper.appDataRepository.settings().syncEnabled && helper.appDataRepository.syncSession().id != null &&
                            helper.appDataRepository.syncSession().enabled
                        )
                            helper.updateMatch(
                                viewModel,
                                helper.appDataRepository.syncSession().id!!,
                                viewModel.matchState.toString(),
                                "TIMEEXTENSION"
                            )
                    }
                } else if (showShortenDialog) {
                    val match = viewModel.matchState
                    // Shortening needs a started, unfinished, running match with more than one
                    // second left, and otherwise does nothing.
                    if (match.isStarted && !match.isFinished && !match.pauseActive &&
                        !match.injuryActive && !match.isPaused && match.remainingTime > 1000L
                    ) {
                        var inPeriodExtension = match.inPeriodExtension
                        if (match.periods[match.currentPeriod - 1].offsetMillis > 0) {
                            // Outside an extension the whole offset is removed. Inside one, the
                            // offset and periodStartTime drop by the remaining time, for example
                            // an offset of 90000 with 20000 left becomes 70000.
                            if (!inPeriodExtension) {
                                match.periodStartTime -=
                                    match.periods[match.currentPeriod - 1].offsetMillis
                                match.periods[match.currentPeriod - 1].offsetMillis = 0
                            } else {
                                match.periods[match.currentPeriod - 1].offsetMillis -=
                                    match.remainingTime
                                match.periodStartTime -= match.remainingTime
                            }
                            match.updateTimers2()
                        }
                        // Outside an extension the deadline becomes the remaining time, read after
                        // any timer refresh above, and periodStartTime moves back by that amount.
                        if (!inPeriodExtension) {
                            match.periods[match.currentPeriod - 1].deadline = match.remainingTime
                            match.periodStartTime -= match.periods[match.currentPeriod - 1].deadline
                            if (match.timeExtensionEnabled) {
                                match.periods[match.currentPeriod - 1].dirty = true
                            }
                            Log.d(
                                match.logTag,
                                "Shorten period duration: ${match.periods[match.currentPeriod - 1].deadline}"
                            )
                        }
                        // Timers are refreshed before the listener is told and before the state
                        // string is synced.
                        match.updateTimers2()
                        if (match.listener != null) {
                            match.listener!!.onPeriodShortened()
                        }
                        if (helper.appDataRepository.settings().syncEnabled && helper.appDataRepository.syncSession().id != null &&
                            helper.appDataRepository.syncSession().enabled
                        )
                            helper.updateMatch(
                                viewModel,
                                helper.appDataRepository.syncSession().id!!,
                                viewModel.matchState.toString(),
                                "SHORTPERIOD"
                            )
                    }
                }
            }
        }
    }
}
