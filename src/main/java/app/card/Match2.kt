// SyncSettings and DoubleBounds are Java classes, so their serializers are named here.
@file:UseSerializers(PauseSerializer::class, PositionSerializer::class)

package app.card

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.UseSerializers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import nl.lanlano.shared.Match

/**
 * Holds one match, or a template for one: its periods with their breaks, card and score types,
 * given cards, clock stops and NTP offsets, plus the live clock state derived from them.
 * updateTimers2 is the tick that moves the clock on, relaunch2 rebuilds the clock from stored
 * timestamps (after a read-back, an NTP shift or applyElapsedTime), and recalculateCards gives
 * both the timeline of play, breaks and stops. The transient constructor names are read only by
 * applyDefaults and equals.
 */
@Serializable
@SerialName("nl.lanlano.shared.Match")
class Match2(
    @Transient val greenCard1Name: String = "Green 1",
    @Transient val greenCard2Name: String = "Green 2",
    @Transient val yellowCard5Name: String = "Yellow 5",
    @Transient val yellowCard10Name: String = "Yellow 10",
    @Transient val redCardName: String = "Red",
    @Transient val goalName: String = "Goal",
) {
    @Transient
    val logTag = "Match"
    // The format version is always written: a receiver of a pushed match compares it with its own
    @OptIn(ExperimentalSerializationApi::class)
    @EncodeDefault
    @SerialName("m1")
    var timeFactor: Float = 3.3f
    /**
     * A new random id per instance; being transient it is not written, so a match read back from
     * JSON gets a fresh one, and id follows it.
     */
    @Transient
    @JvmField
    val uuid: String = UUID.randomUUID().toString()
    @Transient
    var lastCardIndex: Int? = null
    /**
     * Exposed as changed; nothing in this class reads or clears it.
     */
    @Transient
    @JvmField
    var ntpSynced: Boolean = false
    @SerialName("m2")
    var title: String? = null
    /**
     * Starts with one period built as SessionState(1,050,000 ms, 120,000 ms), the same argument
     * pair as addPeriod2's duration and periodPause, so 17.5 minutes of play and a 2-minute break.
     * Index i holds period number i + 1, so currentPeriod - 1 indexes the running one.
     */
    @SerialName("m3")
    val periods: MutableList<SessionState> = mutableListOf(SessionState(60 * 17500L, 60 * 2000L))
    @SerialName("m4")
    val cardTypes: MutableList<CardTypeDraft> = mutableListOf()
    @SerialName("m5")
    var cards: MutableList<Card>? = mutableListOf()
    /**
     * The clock stops, pauses and injury time alike, with absolute start and end timestamps; an
     * entry whose intervalMillis is 0 is still open. relaunch2 rebuilds every stop total from this
     * list alone, so each stop of the match must be in it.
     */
    @SerialName("m6")
    var pauses: MutableList<SyncSettings>? = mutableListOf()
    @SerialName("m7")
    val scoreTypes: MutableList<NamedItem> = mutableListOf()
    @SerialName("m8")
    var players: MutableList<Score>? = mutableListOf()
    @SerialName("m9")
    var isStarted: Boolean = false
    @SerialName("m10")
    var pauseActive: Boolean = false
    @SerialName("m11")
    var isFinished: Boolean = false
    @SerialName("m12")
    var injuryActive: Boolean = false
    /**
     * Asks the next updateTimers2 tick to run relaunch2; set after an NTP reading is applied and
     * by applyElapsedTime.
     */
    @Transient
    var recalcPending = false
    /**
     * 1-based; periods[currentPeriod - 1] is the running period, or the period whose break is
     * running while isPaused is set.
     */
    @SerialName("m13")
    var currentPeriod: Int = 1
    /**
     * True while the break after the current period counts down; an open pause stop is pauseActive
     * instead.
     */
    @SerialName("m14")
    var isPaused: Boolean = false
    @SerialName("m36")
    var homeTeam: MatchDetails? = null
    @SerialName("m15")
    var stadium: String? = null
    @SerialName("m16")
    var homeScore: Int = 0
    @SerialName("m37")
    var awayTeam: MatchDetails? = null
    @SerialName("m17")
    var competition: String? = null
    @SerialName("m18")
    var awayScore: Int = 0
    /**
     * Absolute start of the match in ms; every stored timestamp of stops and cards is on the same
     * clock, so an NTP correction moves them all together.
     */
    @SerialName("m19")
    @JvmField
    var startOffset: Long = 0
    /**
     * The absolute time at which the running period or break ends, with no stop time added:
     * updateTimers2 adds pauseTotal and extraTimeTotal when it derives remainingTime. startMatch
     * sets it to the start plus the first period's length.
     */
    @Transient
    var periodStartTime: Long = 0
    @Transient
    var injuryStart: Long = 0
    /**
     * Sum of closed injury stops (togglePause adds to it when one closes); updateTimers2 shows it
     * as injuryTime.
     */
    @SerialName("m20")
    var pauseTotal: Long = 0
    @Transient
    var pauseStartTime: Long = 0
    /**
     * Sum of closed pause stops; updateTimers2 shows it as pauseTime, and together with pauseTotal
     * it pushes the period end out.
     */
    @SerialName("m21")
    var extraTimeTotal: Long = 0
    /**
     * Remaining time in ms at which onPeriodEndWarning fires, copied from the period's elapsed
     * value whenever a period starts.
     */
    @Transient
    var warningThreshold: Long = 0
    /**
     * Remaining break time (10 s) at which onPeriodPauseEndWarning fires; relaunch2 restores it on
     * each call.
     */
    @Transient
    var alertThreshold = 10000L
    /**
     * Together with warnFired this gates the end-of-period warning so it fires at most once per
     * period, until the next period or relaunch2 sets warnFired again.
     */
    @Transient
    var warnBeforeEnd = false
    @Transient
    var warnFired = false
    /**
     * These two gate the break-end warning in updateTimers2; countdownWarned is cleared only by
     * reset and by relaunch2 placing the match in a break.
     */
    @Transient
    var countdownArmed = true
    @Transient
    var countdownWarned = false
    /**
     * With periodEndWarned this gates onPeriodEnded when play runs into a break; copied from the
     * period's isActive flag.
     */
    @Transient
    var warnOnPeriodEnd = true
    @Transient
    var periodEndWarned = false
    /**
     * Derived on each tick as now minus startOffset; on a finished match relaunch2 sets it to
     * totalPlayedTime.
     */
    @Transient
    var elapsedTime: Long = 0
    @Transient
    var remainingTime: Long = 0
    /**
     * Display values recomputed each tick: injuryTime from the injury stops and pauseTime from the
     * pause stops, each including the running time of an open stop of its kind.
     */
    @Transient
    var injuryTime: Long = 0
    @Transient
    var pauseTime: Long = 0
    /**
     * When set, each new period begins with an open pause stop, so play waits at the period start
     * until that pause is closed; updateTimers2 adds it at the switch and relaunch2 adds it if it
     * is missing.
     */
    @SerialName("m22")
    @JvmField
    var autoAdvance: Boolean = true
    /**
     * Set once remaining time has dropped into the period's offsetMillis tail, or, with
     * timeExtensionEnabled, while the period runs on past its length.
     */
    @Transient
    var inPeriodExtension = false
    @Transient
    var penaltyShootout = false
    /**
     * A 40 s countdown that runs during an open pause when penaltyShootout is set;
     * penaltyRemaining counts it down, restarts with each pause and is floored at 0 by relaunch2.
     */
    @Transient
    val penaltyDuration = 40 * 1000L
    @Transient
    var penaltyRemaining = 40 * 1000L
    @Transient
    var penaltyWarned = false
    /**
     * The start time before any NTP shift: startMatch sets it, and clearNtpDifference moves
     * startOffset and every timestamp back to it.
     */
    @SerialName("m23")
    var ntpOffsetStored: Long = 0
    /**
     * setNtpOffset only queues a reading here; the tick applies it while holding the lock.
     */
    @Transient
    var ntpPending = false
    @Transient
    var pendingNtpTime: Long = 0
    // The auto-continue setting (UserPreferences.autoContinue) and whether a match
    // left running went on after a restart, as MainMobileFlowHandler sets them
    var autoContinue = false
    var continued = false
    /**
     * Readings stored before the start: the host's in ntpOffsetHost and this device's in
     * ntpOffsetLocal; processNtpTime compares later readings with ntpOffsetLocal.
     */
    @SerialName("m24")
    var ntpOffsetHost: Long = 0
    @SerialName("m25")
    var ntpOffsetLocal: Long = 0
    /**
     * Allows processNtpTime to shift timestamps on a linked device once the match runs.
     */
    @SerialName("m26")
    var ntpCorrect: Boolean = true
    @Transient
    var ntpHostSynced: Boolean = false
    @Transient
    var ntpClientSynced: Boolean = false
    @SerialName("m27")
    var clockVisible: Boolean = true
    @SerialName("m28")
    var showExtraTime: Boolean = false
    @SerialName("m29")
    var cardTypesEnabled: Boolean = true
    @SerialName("m30")
    @JvmField
    var displayCountdown: Boolean = true
    @SerialName("m31")
    @JvmField
    var showPeriodTotal: Boolean = false
    @SerialName("m32")
    @JvmField
    var isOvertime: Boolean = false
    @SerialName("m33")
    var timeAdjustables: MutableList<Substitution>? = mutableListOf()
    @SerialName("m34")
    var pendingEvents: MutableList<DoubleBounds> = mutableListOf()
    @SerialName("m35")
    @JvmField
    var timeExtensionEnabled: Boolean = false

    /**
     * Receives every state-change callback; it may be null, and each call site then skips the
     * call.
     */
    @Transient
    var listener: Match.MatchListener? = null

    /** The name the service and the listener setter give listener. */
    var matchListener: Match.MatchListener?
        get() = listener
        set(value) { listener = value }

    /** The template this match was set up from, as the view model holds it. */
    @Transient
    var templateState: Match2? = null

    /** Set on a match the watch pushed into the history. */
    @Transient
    var fromWatch: Boolean = false

    /** Set on a match the TV sent (TvDetailSyncCoroutine). */
    @Transient
    var isFromTv: Boolean = false

    /** The id a template's route (template/{templateId}) names it by. */
    val id: String get() = uuid

    /** The name callers give title: a template's name, "Unknown" after applyDefaults. */
    var templateName: String?
        get() = title
        set(value) { title = value }

    /** The version of the stored match object (m1), compared with the one kept in the preferences. */
    var objectVersion: Float
        get() = timeFactor
        set(value) { timeFactor = value }

    /** This device shares the match: it is the NTP host for linked devices. */
    var isShared: Boolean
        get() = ntpHostSynced
        set(value) { ntpHostSynced = value }

    /** This device follows a match shared by another: its clock is corrected to the host's. */
    var isLinked: Boolean
        get() = ntpClientSynced
        set(value) { ntpClientSynced = value }

    val started: Boolean get() = isStarted
    val finished: Boolean get() = isFinished

    /** Started and not yet finished. */
    val isLive: Boolean get() = isStarted && !isFinished

    // The template screens' add buttons (NavigationScreens): no card or score type is added past these
    /** Card types can't be added to a template that has them switched off. */
    val cardTypesReadOnly: Boolean get() = !cardTypesEnabled
    /** A template holds at most ten card types (CardTypeCallback). */
    val cardTypesFull: Boolean get() = cardTypes.size >= 10
    /** A template holds at most ten score types (AddScoreTypeCoroutine). */
    val scoreTypesReadOnly: Boolean get() = scoreTypes.size >= 10
    /** The template was edited (a card type or period replaced) and is to be saved: ntpSynced, the flag its savers read. */
    var changed: Boolean
        get() = ntpSynced
        set(value) { ntpSynced = value }

    /**
     * Clears a started match back to its not-started state while keeping the template: period
     * lengths, breaks, card and score types and the title stay. It does nothing if the match was
     * never started. The period fields a run writes (shortening, extension, hand-ended flag) are
     * zeroed and the clock is set up as for the first period.
     */
    fun reset() {
        Log.d(logTag,"newMatch()")
        if (isStarted) {
            isStarted = false
            pauseActive = false
            isFinished = false
            injuryActive = false
            isPaused = false
            inPeriodExtension = false
            players = mutableListOf()
            // mutableStateListOf makes cards a Compose snapshot list, so composables observe later
            // changes to it.
            cards = mutableStateListOf()
            pauses = mutableListOf()
            timeAdjustables = mutableListOf()
            pendingEvents = mutableListOf()
            homeTeam = null
            stadium = null
            awayTeam = null
            competition = null
            homeScore = 0
            awayScore = 0
            // isStarted was set to false above, so ntpOffsetStored is always cleared here.
            if(!isStarted) ntpOffsetStored = 0
            startOffset = 0
            periodStartTime = 0
            injuryStart = 0
            pauseTotal = 0
            pauseStartTime = 0
            extraTimeTotal = 0
            pauseTime = 0
            penaltyRemaining = penaltyDuration
            currentPeriod = 1
            for(i in periods.indices) {
                periods[i].pendingCount = 0
                periods[i].offsetMillis = 0
                periods[i].deadline = 0
                periods[i].isDirty = false
            }
            // Before a new start the clock shows the first period's full base length.
            remainingTime = periods[0].baseTime
            injuryTime = 0
            warningThreshold = periods[0].elapsed
            warnBeforeEnd = periods[0].isEnabled
            warnOnPeriodEnd = periods[0].isActive
            warnFired = false
            periodEndWarned = false
            countdownArmed = true
            countdownWarned = false
            // Sharing and linking end with the reset, and NTP offsets start over.
            ntpOffsetHost = 0
            ntpOffsetLocal = 0
            ntpHostSynced = false
            ntpClientSynced = false
            listener?.onMatchReset()
        }
    }

    /**
     * Places a running match on its timeline at timeNow from stored timestamps only: it rebuilds
     * the stop totals from pauses, walks the periods to find the period or break that timeNow
     * falls in, sets remainingTime and periodStartTime for it, and finishes the match if every
     * period has passed. Then each running card's end and remaining time are rebuilt from the
     * timeline recalculateCards returns. updateTimers2 calls it when recalcPending is set, and
     * updateState calls it directly.
     */
    fun relaunch2(timeNow: Long) {
        var addedPause = 0
        var timeToCheck = 0L
        var passedMatchTime = 0L
        // Restores the 10 s break warning point.
        alertThreshold = 10000L
        if(isStarted && !isFinished) {
            Log.d(logTag,"relaunch(): Relaunched - match: $this")
            // Wall time since the start, stops included; the period search compares every boundary
            // against it.
            passedMatchTime = timeNow - startOffset
            Log.d(logTag,"relaunch(): Relaunched - Relaunch calculation started - PassedMatchTime: ${formatMinutesSeconds(passedMatchTime)}")
            Log.d(logTag,"relaunch(): Relaunched - position needs to be determined. Currentperiod: $currentPeriod")
            pauseActive = false
            injuryActive = false
            inPeriodExtension = false
            extraTimeTotal = 0
            pauseTotal = 0
            var duration1 = 0L
            // A closed stop adds its length to extraTimeTotal when active is set and to pauseTotal
            // when repeating is set; an open one marks the clock as stopped and duration1 takes
            // its running length. Example: a pause opened at 40,000 and closed at 70,000 adds
            // 30,000 ms.
            for(p in pauses!!) {
                val endT = p.intervalMillis
                val type = p.active
                if(endT > 0) {
                    if(type) extraTimeTotal += endT - p.startMillis
                    if(p.repeating) pauseTotal += endT - p.startMillis
                } else {
                    if(type) {
                        pauseActive = true
                        pauseStartTime = p.startMillis
                        duration1 = timeNow - p.startMillis
                    } else {
                        injuryActive = true
                        injuryStart = p.startMillis
                        duration1 = timeNow - p.startMillis
                    }
                }
            }
            injuryTime = pauseTotal
            pauseTime = extraTimeTotal
            // duration3 starts as all stop time so far; the loop adds each passed period to it, so
            // it becomes the offset from startOffset at which the next period begins.
            var duration3 = injuryTime + pauseTime + duration1
            Log.d(logTag,"relaunch(): Relaunched - pcCountdownTimer: $pauseActive $penaltyShootout")
            // The penalty countdown resumes from how long the open pause has already run, but
            // never below 0.
            if(pauseActive && penaltyShootout) {
                penaltyRemaining = penaltyDuration - (timeNow - pauseStartTime)
                if(penaltyRemaining < 0) penaltyRemaining = 0
                Log.d(logTag,"relaunch(): Relaunched - pcCountdownTimer: $penaltyRemaining")
            }
            Log.d(logTag,"relaunch(): Relaunched - position needs to be determined. All pause and injury times together ($duration3): ${formatMinutesSeconds(duration3)}")
            var periodIndex = 0
            var timepassed = 0L
            // starts with all pause and injury times together
            var duration2 = duration3
            // Each pass checks whether timeNow falls inside this period's play or its break; if
            // not, the period's time is added to duration3 and the next period is tried. Example
            // with getEffectiveTime equal to the base length: periods of 1,050,000 ms with 120,000
            // ms breaks, no stops, passedMatchTime 1,100,000: timeToCheck is 1,170,000 and play
            // ended at 1,050,000, so the match is in period 1's break with 70,000 ms left.
            loop@ for(period in periods) {
                Log.d(logTag,"relaunch(): Relaunched - position needs to be determined. passedMatchTime: ($passedMatchTime) ${formatMinutesSeconds(passedMatchTime)} " +
                        "periodduration ${period.baseTime} and periodDurationShortened ${period.deadline} and periodPauseduration ${period.lastSyncTime} and periodpausedurationShortened ${period.pendingCount} (period: $periodIndex)")
                // timepassed sums planned play and break of the periods walked so far, without
                // stops; the period-start pause check below compares stop start offsets with it.
                timepassed += period.getEffectiveTime() - period.deadline + (period.lastSyncTime - period.pendingCount)

                // End offset of this period's play, plus its break unless the period is hidden;
                // the add and remove methods set isHidden only on the last period, whose break
                // never counts.
                timeToCheck = duration3 + period.getEffectiveTime() - period.deadline
                if(!period.isHidden) {
                    timeToCheck += period.lastSyncTime - period.pendingCount
                }
                // With time extension on, a period not yet ended by hand has no fixed end, so it
                // is taken as the current one whatever the time.
                if(timeExtensionEnabled && !period.isDirty) timeToCheck = passedMatchTime + 1
                Log.d(logTag,"relaunch(): Relaunched - position needs to be determined: timeToCheck ${formatMinutesSeconds(timeToCheck)} ($timeToCheck) and passedMatchTime ${formatMinutesSeconds(passedMatchTime)} ($passedMatchTime)")
                when {
                    timeToCheck > passedMatchTime -> {
                        when {
                            // Play is over but the break is not: the match is in this period's
                            // break, or, with extension, past its planned length.
                            duration3 + period.getEffectiveTime() - period.deadline < passedMatchTime -> {
                                Log.d(logTag,"relaunch(): Relaunched - position needs to be determined: add periodduration ${formatMinutesSeconds(period.getEffectiveTime())} deduct perioddurationshortenedwith ${formatMinutesSeconds(period.deadline)} ($periodIndex)")

                                periodIndex += 1

                                // currentPeriod is 1-based, so periodIndex becomes the period
                                // number here.
                                if (periodIndex <= periods.size) {
                                    currentPeriod = periodIndex
                                }
                                if(timeExtensionEnabled && !period.isDirty) {
                                    Log.d(logTag,"relaunch(): Relaunched - position needs to be determined: period is in time extension - not manually stopped yet")
                                    // Extension: offsetMillis records how far play has run past
                                    // the base length, remainingTime is held at 1 so the tick
                                    // never ends the period, and both warnings count as given.
                                    periodStartTime = timeNow
                                    period.offsetMillis = (passedMatchTime - duration3 - period.baseTime)
                                    remainingTime = 1
                                    warningThreshold = 0
                                    warnBeforeEnd = period.isEnabled
                                    warnOnPeriodEnd = period.isActive
                                    warnFired = true
                                    periodEndWarned = true
                                    inPeriodExtension = true
                                }
                                else {
                                    Log.d(logTag,"relaunch(): Relaunched - position needs to be determined: enable period pause countdown")
                                    // duration3 is now the end of the period time without the pauses to be adjusted
                                    val periodEnd = (startOffset + (duration3 + period.getEffectiveTime() - period.deadline))
                                    // add the pause time for this period and substract the total time for all the pauses so far
                                    remainingTime = periodEnd + period.lastSyncTime - period.pendingCount - duration2 - timeNow
                                    // Stop time is taken out of periodStartTime because
                                    // updateTimers2 adds the stop totals back when it derives
                                    // remainingTime.
                                    periodStartTime = periodEnd + period.lastSyncTime - period.pendingCount - duration2
                                    // isPaused marks the break, and the break-end warning is armed
                                    // again.
                                    isPaused = true
                                    countdownArmed = true
                                    countdownWarned = false
                                }
                                break@loop
                            }
                            else -> {
                                Log.d(logTag,"relaunch(): Relaunched - position needs to be determined: enable regular period countdown")
                                periodIndex += 1
                                if (periodIndex <= periods.size) currentPeriod = periodIndex
                                // Inside this period's play: its end is its start offset
                                // (duration3) plus its shortened length.
                                val periodEnd = (startOffset + duration3)
                                remainingTime = periodEnd + (period.getEffectiveTime() - period.deadline) - timeNow
                                periodStartTime = periodEnd + (period.getEffectiveTime() - period.deadline) - duration2
                                warningThreshold = period.elapsed
                                warnBeforeEnd = period.isEnabled
                                warnOnPeriodEnd = period.isActive
                                // If the warning point has already passed, the warning counts as
                                // given so it does not fire late.
                                warnFired = remainingTime - warningThreshold < 0
                                periodEndWarned = false
                                isPaused = false
                                // Within the offsetMillis tail, the period is already in its
                                // extension.
                                if(period.offsetMillis > 0 && remainingTime <= period.offsetMillis) inPeriodExtension = true
                                Log.d(logTag,"relaunch(): Relaunched - position needs to be determined: enable regular period countdown $remainingTime " + period.offsetMillis)
                                break@loop
                            }
                        }
                    }
                    else ->
                        Log.d(logTag,"relaunch(): Relaunched - position needs to be determined: add periodduration ${formatMinutesSeconds(period.getEffectiveTime())} and periodpauseduration ${formatMinutesSeconds(period.lastSyncTime - period.pendingCount)} (period: $periodIndex)")
                }
                // The whole period and its counted break have passed, so the start offset of the
                // next one moves on.
                duration3 += period.getEffectiveTime() - period.deadline
                if(!period.isHidden) {
                    duration3 += period.lastSyncTime - period.pendingCount
                }
                // More periods follow. Unless a stop is open, with autoAdvance the next period
                // must start with a pause; it is looked for among the recorded stops and added if
                // missing.
                if(periodIndex != periods.size - 1) {
                    if (!pauseActive && !injuryActive && autoAdvance) {
                        var pauseOnStartNextPeriodAddedCheck = false
                        var timeAdded = 0L
                        for (p in pauses!!) {
                            val endT = p.intervalMillis
                            if (endT > 0) {
                                // Closed stops that began before the boundary push the boundary
                                // out by their length.
                                if(p.startMillis - startOffset < timepassed + timeAdded) timeAdded += endT - p.startMillis
                            }
                            Log.d(logTag,"relaunch(): Relaunched - position needs to be determined: pauseOnStartNextPeriod: pause starttime: ${p.startMillis - startOffset} pause time added: ${endT - p.startMillis}")

                            // A stop starting exactly at the boundary offset is the period-start
                            // pause the tick already recorded; it is flagged and nothing is added.
                            if(p.startMillis - startOffset == timepassed + timeAdded) {
                                Log.d(logTag,"relaunch(): Relaunched - position needs to be determined: pauseOnStartNextPeriod: pauseOnStartNextPeriodAlreadyAdded = true")
                                p.vibrate = true
                                pauseOnStartNextPeriodAddedCheck = true
                                break
                            }
                        }
                        Log.d(logTag,"relaunch(): Relaunched - position needs to be determined: pauseOnStartNextPeriod: timepassed: ${timepassed + timeAdded}")
                        if(!pauseOnStartNextPeriodAddedCheck) {
                            Log.d(logTag,"relaunch(): Relaunched - position needs to be determined: pauseOnStartNextPeriod: Period should be passed, but pauseOnStartNextPeriod was on. Pause will be added at ${formatMinutesSeconds(duration3)}")
                            // The missing pause is opened at the boundary and its time up to now
                            // is added to both offsets, so the next pass finds the match at the
                            // start of the next period with the full length of that period left.
                            pauseActive = true
                            pauseStartTime = startOffset + duration3
                            pauses!!.add(SyncSettings(true, false, pauseStartTime, 0, true))
                            val added = timeNow - pauseStartTime
                            duration2 += added
                            duration3 += added
                            Log.d(logTag,"relaunch(): Relaunched - position needs to be determined: pauseOnStartNextPeriod: Added $added time to pause.")
                            Log.d(logTag,"relaunch(): Relaunched - match: $this")
                            addedPause = 1
                        }
                    }
                    periodIndex += 1
                }
                else {
                    // The last period has passed: the match ends, elapsedTime becomes planned time
                    // plus stop time, and no card may end after the match end.
                    Log.d(logTag,"relaunch(): Relaunched - match is finished")
                    currentPeriod = periods.size
                    remainingTime = 0
                    elapsedTime = totalPlannedTime + duration2
                    pauseActive = false
                    injuryActive = false
                    isPaused = false
                    inPeriodExtension = false
                    isFinished = true
                    for(card in cards!!) {
                        card.setTimeRemaining(0)
                        card.endTime = minOf(card.endTime, startOffset + elapsedTime)
                    }
                    break@loop
                }
            }
        }
        // Every card is rebuilt. A running card's end starts again from its given time plus its
        // penalty and is pushed out by each stop and break recalculateCards reports between its
        // start and its end.
        if(isStarted) {
            val cumulativeTimes = recalculateCards(timeNow)
            for (card in cards!!) {
                if(!card.done) {
                    card.endTime = card.startTimestamp + card.cardType.timePenalty
                    var duration2 = 0L
                    for(r in cumulativeTimes) {
                        // recalculateCards writes type 0 for play, 1 for a break and 2 for a stop;
                        // here durationTime and lastCheckTime are read as the segment's start and
                        // end and endTime as its length.
                        val segmentType = r.versionMinor
                        val segmentDuration = r.endTime
                        val pauseActualStart = r.durationTime
                        val pauseActualEnd = r.lastCheckTime
                        // A stop that began after the card was given and starts before the card
                        // ends moves the end out by the whole stop. Example: card given at 10,000
                        // with a 120,000 ms penalty and a stop from 50,000 to 80,000: the end
                        // moves from 130,000 to 160,000.
                        if(segmentType == 2 && card.startTimestamp < pauseActualStart && (card.endTime + segmentDuration > pauseActualEnd)) {
                            duration2 += if(isPaused) pauseActualEnd - pauseActualStart else 0L
                            card.endTime = card.endTime + (pauseActualEnd - pauseActualStart)
                        }
                        // A card given during a stop is pushed out only by the part of the stop
                        // after its start.
                        if(segmentType == 2 && card.startTimestamp > pauseActualStart && card.startTimestamp < pauseActualEnd) {
                            duration2 += if(isPaused) pauseActualEnd - pauseActualStart else 0L
                            card.endTime = card.endTime + (pauseActualEnd - card.startTimestamp)
                        }
                        // A break that begins while the card runs adds time: during the current
                        // period's break, the record's length field; otherwise the break's span
                        // from start to end.
                        if(segmentType == 1 && card.startTimestamp < pauseActualStart && card.endTime > pauseActualStart) {
                            if(r.versionMajor == currentPeriod && isPaused) {
                                card.endTime = card.endTime + segmentDuration
                            }
                            else {
                                //adjust card with period pause time
                                card.endTime = card.endTime + (pauseActualEnd - pauseActualStart)
                            }

                        }
                    }
                    // Time left: in a break it is the card's end less the break end; during an
                    // open pause, cards given after that pause began keep their full penalty and
                    // earlier ones keep what was left when it began; in play it is end minus now.
                    if(!isFinished) {
                        if (isPaused && !pauseActive) {
                            card.setTimeRemaining(card.endTime - remainingTime - duration2 - timeNow)
                        }
                        else if(isPaused && pauseActive) {
                            card.setTimeRemaining(card.endTime - remainingTime - duration2 - timeNow)
                        }
                        else if (!isPaused && pauseActive) {
                            if(card.startTimestamp > pauses!![pauses!!.size - 1].startMillis) {
                                card.setTimeRemaining(card.cardType.timePenalty)
                            }
                            else {
                                card.setTimeRemaining(timeNow - pauses!![pauses!!.size - 1].startMillis + card.endTime - timeNow)
                            }
                        }
                        else if(!isPaused && !pauseActive) {
                            card.setTimeRemaining(card.endTime - timeNow)
                        }
                    } else {
                        // A finished match measures each card against the end of the last timeline
                        // segment.
                        val last = cumulativeTimes[cumulativeTimes.size - 1]
                        card.setTimeRemaining(card.endTime - last.lastCheckTime)
                    }
                }
                else card.setTimeRemaining(0)
            }
        }
        // A finished match recounts both display stop totals from all stops and shows the played
        // total.
        if(isStarted && isFinished) {
            pauseTime = 0
            injuryTime = 0

            for (p in pauses!!) {
                if(p.active) pauseTime += p.intervalMillis - p.startMillis
                else injuryTime += p.intervalMillis - p.startMillis
            }
            elapsedTime = totalPlayedTime
        }

        // The listener hears of the relaunch first, then of any period-start pause this call
        // added.
        listener?.onMatchRelaunched()
        if(addedPause == 1) listener?.onMatchPausedOnStartNextPeriod()
    }

    fun removeCardType2(index: Int) {
        Log.d(logTag, "removeCardType()")
        cardTypes.removeAt(index)
    }

    /**
     * After removal the periods are renumbered 1..n in tracker and level; only the first stays
     * pinned and only the last is hidden, so the break after the new last period no longer counts
     * in the totals or in relaunch2. An index outside the list throws.
     */
    fun removePeriod2(index: Int) {
        Log.d(logTag, "removePeriod()")
        periods.removeAt(index)
        var i = 0
        for(item in periods) {
            val x = i + 1
            item.isPinned = false
            item.isHidden = false
            if(i == 0) item.isPinned = true
            item.tracker.intValue = x
            item.level = x
            if(x == periods.size) item.isHidden = true
            i++
        }
        listener?.onPeriodRemoved()
    }

    fun removeScoreType2(index: Int) {
        Log.d(logTag, "removeScoreType()")
        scoreTypes.removeAt(index)
    }

    /**
     * Before the start only, replaces all card types with a fixed set. With famility: 60,000,
     * 120,000 and 240,000 ms penalties, then the red name with none; otherwise 120,000, 300,000
     * and 600,000 ms, then red. Each branch reads only its own names, and a null name there throws
     * in addCardType2.
     */
    fun setDefaultCardTypes(famility: Boolean, greenCard1: String?, greenCard2: String?, familyYellowCard2: String?, familyYellowCard4: String?, yellowCard5: String?, yellowCard10: String?, redCard: String?) {
        if(!isStarted) {
            // Removing from the end keeps the lower indices valid while the list shrinks.
            var i = cardTypes.size - 1
            while(i >= 0) {
                removeCardType2(i)
                i--
            }
            val timeA = 60 * 1000L
            val timeB = 120 * 1000L
            val timeC = 240 * 1000L
            val timeD = 60 * 5 * 1000L
            val timeE = 60 * 10 * 1000L
            if (famility) {
                addCardType2(greenCard1, 0, true, timeA)
                addCardType2(familyYellowCard2, 1, true, timeB)
                addCardType2(familyYellowCard4, 1, true, timeC)
                addCardType2(redCard, 2, false, 0)
            } else {
                addCardType2(greenCard2, 0, true, timeB)
                addCardType2(yellowCard5, 1, true, timeD)
                addCardType2(yellowCard10, 1, true, timeE)
                addCardType2(redCard, 2, false, 0)
            }
        }
    }

    /**
     * Before the start only, leaves a single score type worth 1 point.
     */
    fun resetScoreTypes(name: String) {
        if(!isStarted) {
            var i = scoreTypes.size - 1
            while (i >= 0) {
                removeScoreType2(i)
                i--
            }
            addScoreType2(name, 1)
        }
    }

    /**
     * Takes an NTP time difference. With neither sharing nor linking, both stored offsets are
     * zeroed. On a linked, running match with ntpCorrect, a change from the stored local reading
     * shifts startOffset and every stored timestamp by that change plus ntpOffsetHost. Example:
     * stored 500, new 300, host 0: every timestamp moves 200 ms later and 300 becomes the stored
     * reading. updateTimers2 calls it while holding the lock.
     */
    fun processNtpTime(ntpTime: Long) {
        var difference = ntpTime
        Log.d(logTag,"setNTPTimeAndProcessNTPTimeDifference $ntpTime $ntpOffsetLocal")
        if(!ntpHostSynced && !ntpClientSynced) {
            Log.d(logTag, "setNTPTimeAndProcessNTPTimeDifference ntpTimeDifferenceWithSystemOfSharedMatch op 0 gezet!!")
            ntpOffsetHost = 0
            ntpOffsetLocal = 0
        }
        else {
            // Before the start the reading is only stored: as the host's offset when sharing, as
            // this device's when linked.
            if(!isStarted && ntpHostSynced) {
                ntpOffsetHost = difference
            }
            else if(!isStarted && ntpClientSynced) {
                ntpOffsetLocal = difference
            }
            else if(isStarted && ntpClientSynced && ntpCorrect) {
                difference = ntpOffsetLocal - difference
                if (difference != 0L) {
                    val correction = ntpOffsetHost + difference
                    ntpOffsetLocal = ntpTime

                    Log.d(logTag,"Correcting timings according to NTP $difference $correction")
                    startOffset += correction
                    if(!isStarted) ntpOffsetStored = startOffset
                    // An end of 0 marks an open stop or a card end not yet set, so it is left
                    // unchanged.
                    for (s in pauses!!) {
                        s.startMillis += correction
                        if (s.intervalMillis > 0) {
                            s.intervalMillis += correction
                        }
                    }
                    for (card in cards!!) {
                        card.startTimestamp += correction
                        if (card.endTime > 0L) {
                            card.endTime += correction
                        }
                    }
                    for(s in timeAdjustables!!) {
                        s.timeTwo += correction
                    }
                }
            }
        }
        Log.d(logTag,"setNTPTimeAndProcessNTPTimeDifference $ntpHostSynced $ntpClientSynced $ntpOffsetLocal $ntpOffsetHost")
    }

    /**
     * Sets the break length of the period at the 0-based periodIndex; an index equal to the size
     * is ignored, and any other index outside the list throws.
     */
    fun setPeriodPause(newDuration: Long, periodIndex: Int) {
        if(periodIndex != periods.size) {
            periods[periodIndex].lastSyncTime = newDuration
        }
    }

    /**
     * Queues an NTP reading; the next tick applies it and then runs relaunch2 on the shifted
     * timestamps.
     */
    fun setNtpOffset(ntpOffset: Long) {
        pendingNtpTime = ntpOffset
        ntpPending = true
    }

    /**
     * Switches the clock between counting down and counting up. It returns false and changes
     * nothing while time extension is on, and true otherwise; the listener hears only of a real
     * change.
     */
    fun setCountdownVisible(visible: Boolean): Boolean {
        if (!timeExtensionEnabled) {
            if(visible && !displayCountdown || !visible && displayCountdown )  {
                listener?.let {
                    displayCountdown = visible
                    it.onPeriodTimerCountUpDownSwitch()
                    return true
                }?: run {
                    displayCountdown = visible
                    return true
                }
            }
            displayCountdown = visible
            return true
        }
        return false
    }

    /**
     * The clock tick. While holding the object lock it applies a queued NTP reading and any
     * requested relaunch2, derives elapsed and remaining time for play, a break or an open stop,
     * fires the warnings, moves from play to break to the next period when remaining time reaches
     * 0, and then counts down the running cards. Each step reads fields the one before wrote, so
     * the order matters.
     */
    fun updateTimers2() {
        synchronized(this) {
            var nu = System.currentTimeMillis()
            String.format("%1\$TH:%1\$TM:%1\$TS", System.currentTimeMillis())
            // The NTP shift comes first so that relaunch2 places the match on the shifted
            // timestamps.
            if(ntpPending) {
                processNtpTime(pendingNtpTime)
                pendingNtpTime = 0
                ntpPending = false
                recalcPending = true
            }
            if(recalcPending) {
                relaunch2(nu)
                recalcPending = false
            }

            // A late tick is pulled back to the exact period end. Example: end at T+1,050,000 and
            // a tick at T+1,050,300: nu becomes T+1,050,000, so remainingTime comes out exactly 0
            // and elapsed time does not overshoot.
            if(isStarted && !isFinished && !pauseActive && !injuryActive) {
                val diff = (periodStartTime + pauseTotal + extraTimeTotal) - nu
                if(diff < 0L) {
                    Log.d(logTag,"updateTimers() - correct current time to match exact match end timestamp - $diff")
                    nu += diff
                }
            }

            if (isStarted && !isFinished) this.elapsedTime = nu - this.startOffset

            // Remaining time is the end held in periodStartTime plus all stop time minus now; an
            // open injury stop adds its running time, so the countdown stands still while it is
            // open.
            if(isStarted && !pauseActive) {
                if(!isFinished) {
                    this.pauseTime = extraTimeTotal
                    this.injuryTime = pauseTotal
                    if (injuryActive) {
                        this.injuryTime += nu - injuryStart
                        remainingTime = (periodStartTime + injuryTime + pauseTime) - nu
                    }
                    else remainingTime = (periodStartTime + pauseTotal + pauseTime) - nu
                    // Each warning fires once: warnFired and countdownWarned stay set until a new
                    // period or relaunch2 clears them.
                    if (warnBeforeEnd && !warnFired && remainingTime <= warningThreshold) {
                        warnFired = true
                        listener?.onPeriodEndWarning()
                    }
                    if (isPaused && countdownArmed && !countdownWarned && remainingTime <= alertThreshold) {
                        countdownWarned = true
                        listener?.onPeriodPauseEndWarning()
                    }
                    // With extension on and the period not ended by hand, a period that reaches
                    // its offsetMillis tail is stretched on every tick, and remainingTime is held
                    // at 1 so the end-of-period step below cannot run. endPeriod sets isDirty,
                    // which lets the period end.
                    if(timeExtensionEnabled) {
                        if(!isPaused && remainingTime <= periods[currentPeriod - 1].offsetMillis && !periods[currentPeriod - 1].isDirty) {
                            val newTime = System.currentTimeMillis()
                            String.format("%1\$TH:%1\$TM:%1\$TS", System.currentTimeMillis())
                            val extension = newTime - (periodStartTime + pauseTotal + extraTimeTotal)
                            // Subtracting and re-adding offsetMillis moves periodStartTime by
                            // exactly the extension. Example: offsetMillis 0 and the planned end
                            // passed 300 ms ago: offsetMillis becomes 300 and the end moves to
                            // now.
                            periodStartTime -= periods[currentPeriod - 1].offsetMillis
                            periods[currentPeriod - 1].offsetMillis = periods[currentPeriod - 1].offsetMillis + extension
                            periodStartTime += periods[currentPeriod - 1].offsetMillis
                            remainingTime = 1
                            if(!inPeriodExtension) {
                                listener?.onPeriodInTimeExtension()
                                inPeriodExtension = true
                            }
                        }
                    }
                    else {
                        // Without extension, entering the offsetMillis tail only sets the
                        // extension flag, once.
                        if (!isPaused && !inPeriodExtension && periods[currentPeriod - 1].offsetMillis > 0 && remainingTime <= periods[currentPeriod - 1].offsetMillis) {
                            inPeriodExtension = true
                            listener?.onPeriodInTimeExtension()
                        }
                    }
                    // The period or break is over; what comes next depends on whether a break
                    // follows.
                    if (remainingTime <= 0) {
                        remainingTime = 0
                        inPeriodExtension = false
                        // Play has ended in a period that is not the last and has a break: running
                        // cards move out by the whole break, since they stand still during it, and
                        // the clock switches to counting the break.
                        if (!isPaused && periods[currentPeriod - 1].lastSyncTime > 0 && currentPeriod != periods.size) {
                            if (cards!!.isNotEmpty()) {
                                for (card in cards!!) {
                                    if (card.endTime > nu) {
                                        Log.d(logTag, "updateTimers() - card endtimestamp adjusted with periodpauseduration")
                                        //adjust card with allowed period pause time
                                        card.endTime = card.endTime + periods[currentPeriod - 1].lastSyncTime
                                    }
                                }
                            }

                            isPaused = true
                            periodStartTime += periods[currentPeriod - 1].lastSyncTime
                            remainingTime = periods[currentPeriod - 1].lastSyncTime
                            if(warnOnPeriodEnd && !periodEndWarned) {
                                periodEndWarned = true
                                listener?.onPeriodEnded()
                            }
                        } else {
                            // No break follows, or the break is over: the last period ends the
                            // match, and any other moves on to the next period's shortened base
                            // length.
                            if (periods.size == currentPeriod) {
                                isPaused = false
                                isFinished = true
                                listener?.onMatchFinished()
                            } else {
                                periodStartTime += periods[currentPeriod].baseTime - periods[currentPeriod].deadline
                                remainingTime = periods[currentPeriod].baseTime - periods[currentPeriod].deadline
                                warnBeforeEnd = periods[currentPeriod].isEnabled
                                warnOnPeriodEnd = periods[currentPeriod].isActive
                                warnFired = false
                                periodEndWarned = false
                                // A break cut short by endPeriod gave the cards its full length
                                // when it began; the cut part is taken back here.
                                if(periods[currentPeriod - 1].pendingCount > 0) {
                                    Log.d(logTag, "updateTimers() - period Pause was shortened: ${periods[currentPeriod - 1].pendingCount}")
                                    //adjust card with time removed from period pause time
                                    if(cards!!.isNotEmpty()) {
                                        for (card in cards!!) {
                                            if (card.endTime > nu) {
                                                card.endTime = card.endTime - periods[currentPeriod - 1].pendingCount
                                                Log.d(logTag, "updateTimers() - card endtimestamp adjusted with periodPauseDurationShortenedWith ${card.endTime - System.currentTimeMillis()}")
                                            }
                                        }
                                    }
                                }
                                // isPaused tells apart a period that ended with no break
                                // (onPeriodEnded) from a break that ended (onPeriodPauseEnded).
                                if(!isPaused) {
                                    listener?.onPeriodEnded()
                                }
                                else {
                                    var pauseEnd = 0L

                                    // Each recorded stop that starts after this break's end moves
                                    // every running card out by that stop's length.
                                    val times = recalculateCards(nu)
                                    for(r in times) {
                                        if(r.versionMajor == currentPeriod && r.versionMinor == 1) pauseEnd = r.lastCheckTime
                                    }
                                    if(pauseEnd > 0) {
                                        for(p in pauses!!) {
                                            if (p.startMillis > pauseEnd) {
                                                for (card in cards!!) {
                                                    if(!card.done) {
                                                        card.endTime = p.intervalMillis - p.startMillis + card.endTime
                                                        Log.d(logTag, "periodPause ended! pause added: ${p.intervalMillis - p.startMillis}")
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    listener?.onPeriodPauseEnded()
                                }
                                // currentPeriod never goes past periods.size.
                                if(currentPeriod + 1 <= periods.size) currentPeriod += 1
                                listener?.onPeriodSwitch()
                                isPaused = false
                                // With autoAdvance the new period starts with an open pause placed
                                // at its exact start offset rather than at now: the shortened play
                                // and break of the finished periods plus all stop time. Example:
                                // period 1 of 1,050,000 ms with a 120,000 ms break and no stops:
                                // the pause starts at startOffset + 1,170,000, the offset
                                // relaunch2 looks for.
                                if (autoAdvance) {
                                    pauseActive = true
                                    var duration2 = 0L
                                    for (i in periods.indices) {
                                        if (i <= (currentPeriod - 2))
                                            duration2 += (periods[i].getEffectiveTime() - periods[i].deadline) + (periods[i].lastSyncTime - periods[i].pendingCount)
                                    }
                                    pauseStartTime = startOffset + extraTimeTotal + pauseTotal + duration2
                                    pauses!!.add(
                                        SyncSettings(
                                            true,
                                            false,
                                            pauseStartTime,
                                            0,
                                            true
                                        )
                                    )
                                    listener?.onMatchPausedOnStartNextPeriod()

                                    Log.d(
                                        logTag,
                                        "pauseOnStartNextPeriod added: $pauseStartTime regularPassedPeriodTime: $duration2 pauses: ${extraTimeTotal + pauseTotal}"
                                    )
                                }
                            }
                        }
                    }
                }
            }
            else if(isStarted && pauseActive) {
                // During an open pause the countdown stands still, because pauseTime grows with
                // now and cancels it out in remainingTime.
                this.pauseTime = extraTimeTotal + nu - this.pauseStartTime
                if(penaltyShootout) {
                    // The penalty countdown warns once when 500 ms or less remain, and a negative
                    // value is never stored.
                    val test = penaltyDuration - (nu - this.pauseStartTime)
                    if(test >= 0) {
                        this.penaltyRemaining = test
                        if(!penaltyWarned && this.penaltyRemaining <= 500) {
                            listener?.onMatchPCCountdownTimerAlert()
                            penaltyWarned = true
                        }
                    }
                }
                this.remainingTime = (periodStartTime + pauseTotal + this.pauseTime) - nu
            }
            else if(!isFinished && !pauseActive){
                this.remainingTime = periods[0].baseTime
            }
            else {
                this.remainingTime = 0
            }
            // Cards count down only during play with no stop or break open; a card that reaches
            // its end is marked done, zeroed and reported once, since done cards are skipped
            // afterwards.
            if(isStarted && !isFinished) {
                if(cards!!.isNotEmpty()) {
                    for (card in cards!!) {
                        if (!card.done) {
                            if (!pauseActive && !injuryActive && !isPaused) {
                                if (card.endTime <= nu) {
                                    card.markDone()
                                    card.setTimeRemaining(0)
                                    listener?.onCardEndedWarning(card)
                                } else {
                                    card.setTimeRemaining((card.endTime - nu))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a card given now in the running period. The period timestamp is how far the period has
     * run (its effective length minus remainingTime), and the match timestamp adds the played
     * length of every earlier period, breaks left out. Example: in period 2 with 750,000 of
     * 1,050,000 ms left after a full 1,050,000 ms period 1: 300,000 and 1,350,000.
     */
    fun addCard2(isAwayTeam: Boolean, isHomeTeam: Boolean, cardType: CardTypeDraft, player: String, foul: Int) {
        Log.d(logTag,"addCard() ${cardType.name} Penalty: ${cardType.timePenalty} Foul: $foul for player: $player")
        val nu = System.currentTimeMillis()
        String.format("%1\$TH:%1\$TM:%1\$TS", System.currentTimeMillis())
        val index = currentPeriod - 1
        val periodTimeStamp = periods[index].getEffectiveTime() - remainingTime
        var pauseAdded = 0L
        if(currentPeriod > 1) {
            for(i in periods.indices) {
                if(i < currentPeriod - 1) {
                    pauseAdded += periods[i].baseTime + periods[i].offsetMillis - periods[i].deadline
                }
            }
        }
        // During a break, periodStartTime minus now is the break time still to run, and it goes
        // with the card.
        val pauseCorrection = if(isPaused) periodStartTime - nu else 0L
        val card = Card(isAwayTeam, isHomeTeam, cardType, currentPeriod - 1, periodTimeStamp, pauseAdded + periodTimeStamp, nu, pauseCorrection, foul, player)
        cards!!.add(card)
        listener?.onCardAdded()
    }

    /**
     * Changes the card given at matchTimestamp: side, type, player and foul, as a new Card in its
     * place (so lists showing it see the change). A card still running takes the new type's
     * penalty in place of the old one (an end already moved by breaks keeps that shift); a new type
     * without a penalty ends it. A finished card keeps its end.
     */
    fun updateCard(home: Boolean, away: Boolean, cardType: CardTypeDraft, matchTimestamp: Long, player: String, foul: Int) {
        // Cards are found by matchTimestamp; the first match is used, and with no match the index
        // is -1 and the list access throws.
        val index = cards!!.indexOfFirst { it.matchTimestamp == matchTimestamp }
        val old = cards!![index]
        Log.d(logTag, "updateCard() ${old.cardType.name} -> ${cardType.name} for player: $player")
        val card = Card(home, away, cardType, old.periodIndex, old.periodTimestamp, old.matchTimestamp, old.startTimestamp, old.endTimestampAddition, foul, player)
        if (old.done) {
            card.endTime = old.endTime
            card.markDone()
            card.setTimeRemaining(0)
        } else if (!card.done) {
            val shift = cardType.timePenalty - old.cardType.timePenalty
            card.endTime = old.endTime + shift
            card.setTimeRemaining(maxOf(0L, old.timeRemaining.longValue + shift))
        }
        cards!![index] = card
        listener?.onCardUpdated()
    }

    /** Takes the card out of the match; its countdown goes with it. */
    fun removeCard(card: Card) {
        Log.d(logTag, "removeCard() ${card.cardType.name} for player: ${card.player}")
        // Removal goes by identity, not equals, and the listener hears of it only if a card was
        // taken out.
        if (cards!!.removeAll { it === card }) listener?.onCardDeleted()
    }

    /**
     * A null name throws here.
     */
    fun addCardType2(nameOfCardType: String?, typeOfCard: Int, sendOffWhenPenalized: Boolean, timeWhenPenalized: Long) {
        Log.d(logTag, "addCardType()")
        cardTypes.add(CardTypeDraft(nameOfCardType!!, typeOfCard, sendOffWhenPenalized, timeWhenPenalized))
    }

    /**
     * Appends a period and renumbers all of them as removePeriod2 does: the former last period
     * loses isHidden, so its break now counts, and the new period becomes the hidden last one.
     */
    fun addPeriod2(duration: Long, periodPause: Long) {
        Log.d(logTag, "addPeriod()")
        periods.add(SessionState(duration, periodPause))
        // update previous period with no last period, because there is a next period now
        var i = 0
        for(item in periods) {
            val x = i + 1
            item.tracker.intValue = i
            item.level = i
            item.isPinned = false
            item.isHidden = false
            if(i == 0) item.isPinned = true
            item.tracker.intValue = x
            item.level = x
            if(x == periods.size) item.isHidden = true
            i++
        }
        listener?.onPeriodAdded()
    }

    fun addScoreType2(name: String, points: Int) {
        Log.d(logTag, "addScoreType()")
        scoreTypes.add(NamedItem(name, points))
    }

    /**
     * Builds the match timeline from startOffset up to currentTime: for each period a play record
     * (type 0), then the closed stops that began in it (type 2), then its break (type 1) if any of
     * it is left after shortening. Stop lengths push later records out, and building ends with the
     * segment that contains currentTime or at an open stop. Example: now in period 1's play with
     * no stops gives a single record.
     */
    fun recalculateCards(currentTime: Long) : ArrayList<TimingRecord> {
        // timeA stays at startOffset; pauseAdded is the offset of the next record's start from it,
        // stops included.
        var timeA = startOffset
        var pauseAdded = 0L
        var proceed = true
        val recalculatedCards : ArrayList<TimingRecord> = arrayListOf()
        periods.forEach {
            if (proceed) {
                val period = TimingRecord(it.level, 0, pauseAdded, it.getEffectiveTime() - it.deadline, it.getEffectiveTime() - it.deadline + pauseAdded, 0, timeA + pauseAdded, it.getEffectiveTime() - it.deadline + timeA + pauseAdded, 0)
                var pauseAdded2 = 0L
                val currentRecords : ArrayList<TimingRecord> = arrayListOf()
                // A stop belongs to this period if it starts inside the period's play window,
                // which widens by each stop already found in it.
                pauses!!.forEach { pause ->
                    if (pause.startMillis >= timeA + pauseAdded && pause.startMillis <= timeA + pauseAdded + it.baseTime - it.deadline + pauseAdded2) {
                        if (pause.intervalMillis > 0) {
                            val pauseTimePauseId = TimingRecord(it.level, 2, pause.startMillis - timeA, pause.intervalMillis - pause.startMillis, pause.startMillis - timeA, pause.intervalMillis - timeA, pause.startMillis, pause.intervalMillis, pause.intervalMillis)
                            pauseAdded2 += pause.intervalMillis - pause.startMillis
                            currentRecords.add(pauseTimePauseId)
                        } else {
                            // An open stop during play ends the timeline unless a break is
                            // running.
                            if(!isPaused) {
                                proceed = false
                            }
                        }
                    }
                }
                // The play record's end fields take the stop time found within it.
                period.updatedTime = period.createdTime + pauseAdded2
                period.lastCheckTime = period.lastTime + pauseAdded2

                pauseAdded += it.getEffectiveTime() - it.deadline + pauseAdded2

                recalculatedCards.add(period)
                Log.d(logTag, "Recal cards: $currentTime ${period.lastCheckTime} $inPeriodExtension")
                // The segment containing currentTime is the last one built, though its stops are
                // still added just below.
                if (currentTime <= period.lastCheckTime) {
                    proceed = false
                }
                currentRecords.forEach {
                    recalculatedCards.add(it)
                }
                currentRecords.clear()

                // Break records also widen by the stops inside them, but those stops get no
                // records of their own.
                if (proceed) {
                    val duration = it.lastSyncTime - it.pendingCount
                    if (duration > 0) {
                        val pauseTimePeriod = TimingRecord(it.level, 1, pauseAdded, it.lastSyncTime - it.pendingCount, pauseAdded + it.lastSyncTime - it.pendingCount, 0, timeA + pauseAdded, it.lastSyncTime - it.pendingCount + timeA + pauseAdded, 0)
                        var pauseAdded3 = 0L
                        pauses!!.forEach { pause ->
                            if (pause.startMillis >= timeA + pauseAdded && pause.startMillis <= (timeA + pauseAdded + (it.lastSyncTime - it.pendingCount) + pauseAdded3)) {
                                if (pause.intervalMillis > 0) {
                                    pauseAdded3 += pause.intervalMillis - pause.startMillis
                                } else {
                                    proceed = false
                                }
                            }
                        }

                        pauseTimePeriod.updatedTime = pauseTimePeriod.createdTime + pauseAdded3
                        pauseTimePeriod.lastCheckTime = pauseTimePeriod.lastTime + pauseAdded3

                        pauseAdded += it.lastSyncTime - it.pendingCount + pauseAdded3
                        recalculatedCards.add(pauseTimePeriod)
                        // Here a currentTime equal to the break end still lets the next period be
                        // built, unlike the play check above.
                        if (currentTime < pauseTimePeriod.lastCheckTime) {
                            proceed = false
                        }
                    }
                }
            }
        }
        return recalculatedCards
    }

    /**
     * Equality rests on the six default names and on hashCode, so equal matches hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // If the other object is of different type, it cannot be equal.
        if (other !is Match2) return false
        if (greenCard1Name != other.greenCard1Name) return false
        if (greenCard2Name != other.greenCard2Name) return false
        if (yellowCard5Name != other.yellowCard5Name) return false
        if (yellowCard10Name != other.yellowCard10Name) return false
        if (redCardName != other.redCardName) return false
        if (goalName != other.goalName) return false
        // The hash covers the template and the live state, so matches with equal names still
        // differ here if their title, periods, types, flags, scores or lists differ.
        if (hashCode() != other.hashCode()) return false
        // If none of the parameter is different, then the two objects are equal.
        return true
    }

    /**
     * On a linked device, takes every NTP shift back out: the distance between startOffset and the
     * start saved before any shift is removed from startOffset, stops, cards and adjustables, and
     * the local reading is cleared. Example: start saved at T and shifted to T+200: every
     * timestamp moves back 200 ms.
     */
    fun clearNtpDifference() {
        if (ntpClientSynced) {
            if(startOffset != ntpOffsetStored) {
                val offset = startOffset - ntpOffsetStored
                startOffset -= offset
                if(!isStarted) ntpOffsetStored = startOffset
                Log.d(logTag,"clearNTPTimeDifference - removing $offset from matchData")
                for(s in pauses!!) {
                    s.startMillis -= offset
                    if(s.intervalMillis > 0L) s.intervalMillis -= offset
                }
                for (card in cards!!) {
                    card.startTimestamp -= offset
                    if(card.endTime > 0L) card.endTime -= offset
                }
                for(s in timeAdjustables!!) {
                    s.timeTwo -= offset
                }
                ntpOffsetLocal = 0
            }
        }
    }

    /**
     * Mixes the title, the totals, every type and period, the flags, startOffset, the live state,
     * the scores and all lists, multiplying the previous result by 31 at each step; each set flag
     * adds its own constant.
     */
    override fun hashCode(): Int {
        // The title is trimmed and only characters up to U+00FF count, so titles that differ only
        // in other characters hash alike.
        val titleHash = if (title.isNullOrEmpty()) 0 else title!!.trim().filterTo(StringBuilder()) { it <= '\u00ff' }.toString().hashCode()
        var result = 1
        result = 31 * result + titleHash
        result = 31 * result + (periods.size xor (periods.size ushr 32))
        result = 31 * result + totalPlannedTime.hashCode()
        result = 31 * result + totalPeriodTime.hashCode()
        result = 31 * result + totalPlayedTime.hashCode()
        for(t in scoreTypes) result = 31 * result + t.hashCode()
        for(c in cardTypes) result = 31 * result + c.hashCode()
        for(p in periods) result = 31 * result + p.hashCode()
        if(autoAdvance) result = 31 * result + 1
        if(clockVisible) result = 31 * result + 2
        if(showExtraTime) result = 31 * result + 3
        if(displayCountdown) result = 31 * result + 4
        if(showPeriodTotal) result = 31 * result + 5
        if(timeExtensionEnabled) result = 31 * result + 6
        if(cardTypesEnabled) result = 31 * result + 7
        if(isOvertime) result = 31 * result + 8
        result = 31 * result + startOffset.hashCode()
        if(isStarted) result = 31 * result + 9
        if(pauseActive) result = 31 * result + 10
        if(injuryActive) result = 31 * result + 11
        if(isFinished) result = 31 * result + 12
        if(inPeriodExtension) result = 31 * result + 13
        result = 31 * result + (currentPeriod xor (currentPeriod ushr 32))
        result = 31 * result + (homeScore xor (homeScore ushr 32))
        result = 31 * result + (awayScore xor (awayScore ushr 32))
        for(p in pauses!!) result = 31 * result + p.hashCode()
        for(p in players!!) result = 31 * result + p.hashCode()
        for(c in cards!!) result = 31 * result + c.hashCode()
        for(t in timeAdjustables!!) result = 31 * result + t.hashCode()
        return result
    }

    /**
     * Returns the newest card with time left for the given side, or null. Candidates are gathered
     * newest first, and the stable sort on done puts done cards first while keeping newest first
     * within each group.
     */
    fun getLatestCard(awayTeam: Boolean): Card? {
        var returnCountCard : Card? = null
        val awayTeamCards = mutableListOf<Card>()
        if(!cards.isNullOrEmpty()) {
            Log.d(logTag,"Sorting cards")
            for (c in cards!!.asReversed()) {
                if(c.away == awayTeam && c.timeRemaining.longValue > 0) {
                    awayTeamCards.add(c)
                }
            }
            if(awayTeamCards.size > 1) awayTeamCards.sortedByDescending { it.done }.also {
                awayTeamCards.clear()
                awayTeamCards.addAll(it)
            }
            if(awayTeamCards.isNotEmpty()) returnCountCard = awayTeamCards[0]
        }
        return returnCountCard
    }

    /**
     * injuryTime as HH:MM:SS, or zeros before the start.
     */
    fun getInjuryTimeText(): String {
        return if(isStarted) {
            System.currentTimeMillis()
            String.format("%1\$TH:%1\$TM:%1\$TS", System.currentTimeMillis())
            String.format(Locale.US, "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(this.injuryTime), TimeUnit.MILLISECONDS.toMinutes(this.injuryTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(this.injuryTime)), TimeUnit.MILLISECONDS.toSeconds(this.injuryTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(this.injuryTime)))
        } else {
            "00:00:00"
        }
    }

    /**
     * elapsedTime as HH:MM:SS, or zeros before the start.
     */
    fun getElapsedText(): String {
        return if(isStarted) {
            System.currentTimeMillis()
            String.format("%1\$TH:%1\$TM:%1\$TS", System.currentTimeMillis())
            String.format(Locale.US, "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(this.elapsedTime), TimeUnit.MILLISECONDS.toMinutes(this.elapsedTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(this.elapsedTime)), TimeUnit.MILLISECONDS.toSeconds(this.elapsedTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(this.elapsedTime)))
        } else {
            "00:00:00"
        }
    }

    /**
     * pauseTime as HH:MM:SS, or zeros before the start.
     */
    fun getPauseTimeText(): String {
        return if(isStarted) {
            System.currentTimeMillis()
            String.format("%1\$TH:%1\$TM:%1\$TS", System.currentTimeMillis())
            String.format(Locale.US, "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(this.pauseTime), TimeUnit.MILLISECONDS.toMinutes(this.pauseTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(this.pauseTime)), TimeUnit.MILLISECONDS.toSeconds(this.pauseTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(this.pauseTime)))
        } else {
            "00:00:00"
        }
    }

    /**
     * Reads the 0-based period's offsetMillis, or 0 while time extension is on.
     */
    fun getPeriodPauseShortened(period: Int): Long {
        return if(!timeExtensionEnabled) periods[period].offsetMillis else 0L
    }

    /**
     * Countdown mode shows remainingTime as mm:ss with minutes not capped at 59. Count-up mode
     * shows how far the period has run, plus the base lengths of earlier periods with
     * showPeriodTotal, and during a break how far the break has run. Example: period 2 of
     * 1,050,000 ms with 750,000 left and showPeriodTotal: 1,350,000 ms, shown as 22:30.
     */
    fun getRemainingText(): String {
        if (displayCountdown) {
            System.currentTimeMillis()
            String.format("%1\$TH:%1\$TM:%1\$TS", System.currentTimeMillis())
            return String.format(Locale.US, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(this.remainingTime), TimeUnit.MILLISECONDS.toSeconds(this.remainingTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(this.remainingTime)))
        } else {
            if(!isPaused) {
                val extra = if(showPeriodTotal) {
                    var t = 0L
                    for(i in 0 until currentPeriod - 1) {
                        t += periods[i].baseTime
                    }
                    t
                }
                else 0L
                System.currentTimeMillis()
                String.format("%1\$TH:%1\$TM:%1\$TS", System.currentTimeMillis())
                return String.format(
                    Locale.US, "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(periods[currentPeriod - 1].getEffectiveTime() + extra - this.remainingTime),
                    TimeUnit.MILLISECONDS.toSeconds(periods[currentPeriod - 1].getEffectiveTime() + extra - this.remainingTime) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(periods[currentPeriod - 1].getEffectiveTime() + extra - this.remainingTime)))
            } else {
                System.currentTimeMillis()
                String.format("%1\$TH:%1\$TM:%1\$TS", System.currentTimeMillis())
                return String.format(
                    Locale.US, "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(periods[currentPeriod - 1].lastSyncTime - this.remainingTime),
                    TimeUnit.MILLISECONDS.toSeconds(periods[currentPeriod - 1].lastSyncTime - this.remainingTime) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(periods[currentPeriod - 1].lastSyncTime - this.remainingTime)))
            }
        }
    }

    /**
     * penaltyRemaining as mm:ss.
     */
    fun getPenaltyRemainingText(): String {
        System.currentTimeMillis()
        String.format("%1\$TH:%1\$TM:%1\$TS", System.currentTimeMillis())
        return String.format(Locale.US, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(this.penaltyRemaining), TimeUnit.MILLISECONDS.toSeconds(this.penaltyRemaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(this.penaltyRemaining)))
    }

    /**
     * Returns a new snapshot list: cards with time left come first, newest first with done ones
     * ahead after the stable sort, then cards at zero or below, newest first.
     */
    fun getSortedCards(): SnapshotStateList<Card> {
        val awayTeamCards = mutableStateListOf<Card>()
        val finallyAll = mutableStateListOf<Card>()
        if(!cards.isNullOrEmpty()) {
            for(c in cards!!.asReversed()) {
                if (c.timeRemaining.longValue <= 0) {
                    awayTeamCards.add(c)
                } else {
                    finallyAll.add(c)
                }
            }
            if (finallyAll.size > 1) finallyAll.sortedByDescending { it.done }.also {
                finallyAll.clear()
                finallyAll.addAll(it)
            }
            finallyAll.addAll(awayTeamCards)
        }
        return finallyAll
    }

    /**
     * Encodes the match as JSON with its own serializer, so each relaunch2 log line that prints
     * the match serializes all of it.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override fun toString(): String {
        return Json { namingStrategy = JsonNamingStrategy.SnakeCase }.encodeToString(serializer(), this)
    }

    /**
     * Planned length: every base length plus each counted break, not the hidden last one. Example:
     * two periods of 1,050,000 ms with 120,000 ms breaks give 2,220,000 ms.
     */
    val totalPlannedTime: Long get() {
        var t = 0L
        for(p in periods) {
            t += p.baseTime
            if(!p.isHidden) t += p.lastSyncTime
        }
        return t
    }

    /**
     * Played length: shortened play and counted breaks plus the span of every stop.
     */
    val totalPlayedTime: Long get() {
        var t = 0L
        for(p in periods) {
            t += p.getEffectiveTime() - p.deadline
            if(!p.isHidden) t += p.lastSyncTime - p.pendingCount
        }
        for(p in pauses!!) {
            t += p.intervalMillis - p.startMillis
        }
        return t
    }

    /**
     * Shortened play of all periods, with breaks and stops left out.
     */
    val totalPeriodTime: Long get() {
        var t = 0L
        for(p in periods) {
            t += p.getEffectiveTime() - p.deadline
        }
        return t
    }

    /**
     * Fills a new match or template: five card types named from the constructor (penalties of
     * 60,000, 120,000, 300,000 and 600,000 ms, red without one), a one-point score type, and the
     * single period made pinned and hidden with a 120,000 ms break that does not count while it is
     * the last period. Calling it again appends the types a second time.
     */
    fun applyDefaults() {
        addCardType2(greenCard1Name, 0, true, 60000)
        addCardType2(greenCard2Name, 0, true, 120000)
        addCardType2(yellowCard5Name, 1, true, 300000)
        addCardType2(yellowCard10Name, 1, true, 600000)
        addCardType2(redCardName, 2, false, 0)
        addScoreType2(goalName, 1)
        val first = periods[0]
        first.isPinned = true
        first.isHidden = true
        first.lastSyncTime = 120000L
        this.remainingTime = first.baseTime
        this.warningThreshold = first.elapsed
        this.warnBeforeEnd = first.isEnabled
        this.warnOnPeriodEnd = first.isActive
        this.title = "Unknown"
    }

    /**
     * Another name for applyDefaults.
     */
    fun initialize() = applyDefaults()

    fun initDefaults() = applyDefaults()

    fun addListener(listener: Match.MatchListener?) {
        this.listener = listener
    }

    /**
     * The JvmName keeps this function apart from the JVM setter of the ntpHostSynced property,
     * which would have the same name.
     */
    @JvmName("changeNtpHostSynced")
    fun setNtpHostSynced(synced: Boolean) {
        ntpHostSynced = synced
    }

    /**
     * The JvmName keeps this function apart from the JVM setter of the ntpClientSynced property.
     */
    @JvmName("changeNtpClientSynced")
    fun setNtpClientSynced(synced: Boolean) {
        ntpClientSynced = synced
    }

    /**
     * The JvmName keeps this function apart from the JVM setter of the recalcPending property.
     */
    @JvmName("changeRecalcPending")
    fun setRecalcPending(pending: Boolean) {
        recalcPending = pending
    }

    /**
     * Takes over the start time the view model kept (MatchViewModel.elapsedSeconds mirrors
     * startOffset) after the match was read back; the next tick re-positions the match from it.
     */
    fun applyElapsedTime(startOffset: Long) {
        // relaunch2 reads startOffset, so it is set before the flag that asks for it.
        this.startOffset = startOffset
        recalcPending = true
    }

    /**
     * Re-positions a match read back from storage as of now, finishing it when all its time has
     * passed.
     */
    fun updateState() {
        // Runs on the caller's thread without the lock that updateTimers2 takes.
        relaunch2(System.currentTimeMillis())
    }

    /**
     * Starts the match now: the first period counts down from its full length. The start is also
     * kept as ntpOffsetStored, the start before any NTP shift.
     */
    fun startMatch() {
        // A second call does nothing.
        if (isStarted) return
        Log.d(logTag, "startMatch()")
        val nu = System.currentTimeMillis()
        val first = periods[0]
        isStarted = true
        startOffset = nu
        ntpOffsetStored = nu
        currentPeriod = 1
        // Example: a first period of 1,050,000 ms with nothing shortened, started at T: the period
        // ends at T+1,050,000, kept in periodStartTime.
        remainingTime = first.getEffectiveTime() - first.deadline
        periodStartTime = nu + remainingTime
        warningThreshold = first.elapsed
        warnBeforeEnd = first.isEnabled
        warnOnPeriodEnd = first.isActive
        warnFired = false
        periodEndWarned = false
        listener?.onMatchStarted()
    }

    /**
     * Opens or closes a stop of the clock: a pause (isPause) or injury time, one at a time. While
     * one is open, the countdown and the cards stand still. On closing, a card that was running
     * (or was given during the stop) has its end moved out by the time it stood still, as
     * relaunch2 counts it; stops inside a break leave the cards alone.
     */
    fun togglePause(isPause: Boolean) {
        if (!isStarted || isFinished) return
        val nu = System.currentTimeMillis()
        // If the requested kind is open it closes; if neither kind is open, one of that kind
        // opens; if the other kind is open, nothing happens.
        if (if (isPause) pauseActive else injuryActive) {
            // Finds the last open entry of that kind; last throws if there is none.
            val open = pauses!!.last { it.active == isPause && it.intervalMillis == 0L }
            open.intervalMillis = nu
            if (!isPaused) {
                for (card in cards!!) {
                    // Each running card moves out by the stop time it overlapped. Example: stop
                    // opened at 100,000, card given at 130,000, stop closed at 160,000: the card's
                    // end moves 30,000 ms.
                    if (!card.done) card.endTime += nu - maxOf(open.startMillis, card.startTimestamp)
                }
            }
            if (isPause) {
                // Pauses add to extraTimeTotal and injury stops to pauseTotal, matching the totals
                // relaunch2 rebuilds.
                extraTimeTotal += nu - open.startMillis
                pauseActive = false
            } else {
                pauseTotal += nu - open.startMillis
                injuryActive = false
            }
        } else if (!pauseActive && !injuryActive) {
            // The new stop is open, with an end of 0 until it closes.
            pauses!!.add(SyncSettings(isPause, !isPause, nu, 0, false))
            if (isPause) {
                pauseActive = true
                pauseStartTime = nu
                // Each pause restarts the penalty countdown and its warning.
                penaltyRemaining = penaltyDuration
                penaltyWarned = false
            } else {
                injuryActive = true
                injuryStart = nu
            }
        } else {
            return
        }
        Log.d(logTag, "togglePause($isPause): pause $pauseActive injury $injuryActive")
        // The tick runs before the listener is called, so the listener reads the new times.
        updateTimers2()
        if (isPause) listener?.onMatchPaused() else listener?.onMatchInjuryTimer()
    }

    /**
     * Ends the running period, or its break, by hand. What was left is recorded as shortened
     * (deadline for play, pendingCount for the break), so relaunch2 places the match the same
     * way, and the tick that follows moves on. Not while a pause or injury stop is open.
     */
    fun endPeriod() {
        if (!isStarted || isFinished || pauseActive || injuryActive) return
        // A tick runs first so remainingTime is current; that tick may itself finish the match.
        updateTimers2()
        if (isFinished) return
        val period = periods[currentPeriod - 1]
        val left = remainingTime
        Log.d(logTag, "endPeriod(): $left left, break $isPaused")
        if (isPaused) {
            // Moving periodStartTime back by what was left puts remainingTime at 0, so the tick at
            // the end switches state. Example: 300,000 ms left in play: deadline grows by 300,000
            // and the tick moves on to the break.
            period.pendingCount += left
            periodStartTime -= left
            listener?.onPeriodPauseSetToZero()
        } else {
            period.deadline += left
            periodStartTime -= left
            // With extension on, isDirty lets the period end instead of stretching.
            if (timeExtensionEnabled) period.isDirty = true
            listener?.onPeriodSetToZero()
        }
        updateTimers2()
    }

    companion object {
        @JvmStatic
        fun formatMinutesSeconds(milliseconds: Long): String {
            System.currentTimeMillis()
            String.format("%1\$TH:%1\$TM:%1\$TS", System.currentTimeMillis())
            val negative = milliseconds < 0
            return String.format(Locale.US, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(if (negative) 0 else milliseconds), TimeUnit.MILLISECONDS.toSeconds(if (negative) 0 else milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(if (negative) 0 else milliseconds)))
        }

        @JvmStatic
        fun formatHoursMinutesSeconds(milliseconds: Long): String {
            System.currentTimeMillis()
            String.format("%1\$TH:%1\$TM:%1\$TS", System.currentTimeMillis())
            val negative = milliseconds < 0
            return String.format(Locale.US,"%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(if(negative) 0 else milliseconds),
                TimeUnit.MILLISECONDS.toMinutes(if(negative) 0 else milliseconds) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(if(negative) 0 else milliseconds)
                ), TimeUnit.MILLISECONDS.toSeconds(if(negative) 0 else milliseconds) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(if(negative) 0 else milliseconds)
            ))
        }
    }
}
