package app.card

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.common.MatchStorageUtils
import java.lang.reflect.Proxy
import nl.lanlano.shared.Match
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A short match through the engine on the wall clock, ticked as the app's update loop ticks it:
 * two 1.2 s periods with a 2 s break, a card with a 0.5 s penalty, a pause, the period end by
 * time, the automatic pause at the next period, the end by hand; stored and read back in between
 * and at the end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Match2Test {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val events = mutableListOf<String>()
    private val match = Match2().apply {
        applyDefaults()
        periods[0].baseTime = 1200
        periods[0].lastSyncTime = 2000
        addPeriod2(1200, 0)
        addCardType2("Green short", 0, true, 500)
        listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Match.MatchListener::class.java)) { _, method, _ ->
            events.add(method.name)
        } as Match.MatchListener
    }

    private fun tickUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            match.updateTimers2()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out; events $events" }
            Thread.sleep(10)
        }
    }

    private fun storedAndReadBack(): Match2 {
        MatchStorageUtils.saveMatch(context, match, "match_current")
        return MatchStorageUtils.loadMatch(context, "match_current", false, false)
    }

    @Test
    fun shortMatch() {
        match.startMatch()
        assertTrue(match.isLive)
        assertEquals(1, match.currentPeriod)

        match.addCard2(true, false, match.cardTypes.last(), "7", 0)
        val card = match.cards!!.single()
        match.togglePause(true)
        val frozen = match.remainingTime
        Thread.sleep(300)
        match.updateTimers2()
        assertEquals(frozen, match.remainingTime)
        assertFalse(card.done)
        match.togglePause(true)
        val pause = match.pauses!!.single()
        assertEquals(card.startTimestamp + 500 + pause.intervalMillis - pause.startMillis, card.endTime)

        tickUntil { card.done }
        assertEquals(0L, card.timeRemaining.longValue)
        tickUntil { match.isPaused }
        assertEquals(listOf("onMatchStarted", "onCardAdded", "onMatchPaused", "onMatchPaused", "onCardEndedWarning", "onPeriodEndWarning", "onPeriodEnded"), events)

        // Read back during the break, the match is placed in the same break.
        val restored = storedAndReadBack()
        restored.updateState()
        restored.updateTimers2()
        match.updateTimers2()
        assertTrue(restored.isPaused)
        assertEquals(1, restored.currentPeriod)
        assertTrue(Math.abs(restored.remainingTime - match.remainingTime) < 200)

        tickUntil { match.currentPeriod == 2 }
        assertTrue(match.pauseActive)
        match.togglePause(true)
        assertFalse(match.pauseActive)
        match.endPeriod()
        assertTrue(match.isFinished)
        assertTrue(match.periods[1].deadline > 0)
        assertEquals(listOf("onPeriodPauseEndWarning", "onPeriodPauseEnded", "onPeriodSwitch", "onMatchPausedOnStartNextPeriod", "onMatchPaused", "onPeriodSetToZero", "onPeriodEndWarning", "onMatchFinished"), events.drop(7))

        val stored = storedAndReadBack()
        assertEquals(match.toString(), stored.toString())
        assertTrue(stored.isFinished)
        assertEquals(2, stored.pauses!!.size)
        assertEquals(card.endTime, stored.cards!!.single().endTime)
        assertEquals("Green short", stored.cards!!.single().cardType.name)
    }

    /** Injury time stands the clock still like a pause, and while it runs no pause opens and the period does not end. */
    @Test
    fun injuryTimeStopsTheClock() {
        match.startMatch()
        match.togglePause(false)
        assertTrue(match.injuryActive)
        val frozen = match.remainingTime
        Thread.sleep(300)
        match.updateTimers2()
        assertEquals(frozen, match.remainingTime)
        match.togglePause(true)
        assertFalse(match.pauseActive)
        match.endPeriod()
        assertEquals(1, match.currentPeriod)
        assertEquals(0L, match.periods[0].deadline)
        match.togglePause(false)
        assertFalse(match.injuryActive)
        assertTrue(match.pauseTotal >= 300)
        assertEquals(listOf("onMatchStarted", "onMatchInjuryTimer", "onMatchInjuryTimer"), events)
    }

    /** A reset after a finished match clears its results and returns to a fresh first period; the layout and card types stay. */
    @Test
    fun resetStartsAFreshMatch() {
        match.startMatch()
        match.homeScore = 2
        match.addCard2(true, false, match.cardTypes.last(), "7", 0)
        match.endPeriod()
        tickUntil { match.isPaused }
        match.endPeriod()
        tickUntil { match.currentPeriod == 2 }
        match.togglePause(true)
        match.endPeriod()
        assertTrue(match.isFinished)

        match.reset()
        assertFalse(match.isStarted)
        assertFalse(match.isFinished)
        assertEquals(0, match.homeScore)
        assertTrue(match.cards!!.isEmpty())
        assertEquals(1, match.currentPeriod)
        assertEquals(1200L, match.remainingTime)
        assertEquals(0L, match.periods[0].deadline)
        assertEquals(2, match.periods.size)
        assertEquals("Green short", match.cardTypes.last().name)
        assertEquals("onMatchReset", events.last())
    }
}
