package app.card

import android.app.Application
import java.lang.reflect.Proxy
import nl.lanlano.shared.Match
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The cards of a running match as the cards screen changes them (CardUpdateAction adds with
 * addCard2 and edits with updateCard, the swipe and the confirm dialog delete with removeCard),
 * with the template's card types (setDefaultCardTypes) and the countdown the match screen shows
 * (timeRemaining, getLatestCard) as the engine's tick computes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardRulesTest {
    private val events = mutableListOf<String>()
    private val match = Match2().apply {
        applyDefaults()
        setDefaultCardTypes(false, "Green 1", "Green 2", "Yellow 2", "Yellow 4", "Yellow 5", "Yellow 10", "Red")
        listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Match.MatchListener::class.java)) { _, method, _ ->
            events.add(method.name)
        } as Match.MatchListener
        startMatch()
    }
    private fun type(name: String) = match.cardTypes.first { it.name == name }

    @Test
    fun addEditDelete() {
        // Add: a yellow card of 5 minutes for the home side's player 7, counting down.
        match.addCard2(true, false, type("Yellow 5"), "7", 2)
        val card = match.cards!!.single()
        assertTrue(card.home)
        assertEquals(5 * 60_000L, card.endTime - card.startTimestamp)
        Thread.sleep(20)
        match.updateTimers2()
        assertTrue(card.timeRemaining.longValue in 5 * 60_000L - 2_000..5 * 60_000L - 20)
        assertSame(card, match.getLatestCard(false))
        assertNull(match.getLatestCard(true))

        // Edit: a 10-minute type adds five minutes to the countdown; side, player and foul change.
        val left = card.timeRemaining.longValue
        match.updateCard(false, true, type("Yellow 10"), card.matchTimestamp, "9", 1)
        val edited = match.cards!!.single()
        assertEquals("Yellow 10", edited.cardType.name)
        assertEquals(card.endTime + 5 * 60_000L, edited.endTime)
        assertEquals(left + 5 * 60_000L, edited.timeRemaining.longValue)
        assertEquals(listOf(false, true, "9", 1), listOf(edited.home, edited.away, edited.player, edited.foul))
        match.updateTimers2()
        assertSame(edited, match.getLatestCard(true))

        // Edit to a card without a time penalty: the countdown ends.
        match.updateCard(false, true, type("Red"), card.matchTimestamp, "9", 1)
        val red = match.cards!!.single()
        assertTrue(red.done)
        assertEquals(0L, red.timeRemaining.longValue)
        assertNull(match.getLatestCard(true))

        // A finished card keeps its end when it is given a type with a penalty.
        match.updateCard(false, true, type("Yellow 5"), card.matchTimestamp, "9", 1)
        assertTrue(match.cards!!.single().done)
        assertEquals(red.endTime, match.cards!!.single().endTime)

        // Delete.
        match.removeCard(match.cards!!.single())
        assertTrue(match.cards!!.isEmpty())
        assertEquals(listOf("onMatchStarted", "onCardAdded", "onCardUpdated", "onCardUpdated", "onCardUpdated", "onCardDeleted"), events)
    }

    @Test
    fun countdownStopsInPauseAndEnds() {
        match.periods[0].baseTime = 60_000
        match.addCardType2("Short", 0, true, 300)
        match.addCard2(false, true, match.cardTypes.last(), "", 0)
        val card = match.cards!!.single()
        match.togglePause(true)
        match.updateTimers2()
        val frozen = card.timeRemaining.longValue
        Thread.sleep(400)
        match.updateTimers2()
        assertEquals(frozen, card.timeRemaining.longValue)
        assertFalse(card.done)
        match.togglePause(true)
        val end = System.currentTimeMillis() + 3000
        while (!card.done && System.currentTimeMillis() < end) {
            match.updateTimers2()
            Thread.sleep(10)
        }
        assertTrue(card.done)
        assertEquals(0L, card.timeRemaining.longValue)
        assertTrue("onCardEndedWarning" in events)
    }
}
