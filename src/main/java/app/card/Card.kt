/*
 * Models one card with period and match timestamps, plus a Compose state holding its remaining
 * penalty time. Construction fixes endTime, and init sets the countdown and the done flag from the
 * card type. Callers then update the countdown with setTimeRemaining and close the card with
 * markDone. Equality, hashing and the JSON text cover the mutable fields, so they change as the
 * card counts down.
 */
package app.card

import androidx.compose.runtime.mutableLongStateOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json

@Serializable
class Card(
    var home: Boolean,
    var away: Boolean,
    var cardType: CardTypeDraft,
    val periodIndex: Int,
    val periodTimestamp: Long,
    val matchTimestamp: Long,
    var startTimestamp: Long,
    @Transient
    val endTimestampAddition: Long = 0,
    var foul: Int = 0,
    var player: String = ""
) {
    /**
     * Computed once at construction, so later changes to startTimestamp or cardType do not move
     * it; for example, start 1000 plus penalty 120 plus addition 0 gives 1120.
     */
    var endTime = startTimestamp + cardType.timePenalty + endTimestampAddition

    /**
     * Compose state, so UI reading it recomposes when it changes; being transient, it is left out
     * of the JSON.
     */
    @kotlinx.serialization.Transient
    val timeRemaining = mutableLongStateOf(0)

    var done = false

    /**
     * Runs after the done = false initializer above and must stay below it, or done would be
     * reset; card types without a required penalty start finished with 0 remaining.
     */
    init {
        if(!cardType.timePenaltyRequired) {
            timeRemaining.longValue = 0
            done = true
        } else {
            timeRemaining.longValue = cardType.timePenalty
        }
    }

    fun markDone() {
        done = true
    }

    fun setTimeRemaining(value: Long) {
        timeRemaining.longValue = value
    }

    override fun hashCode(): Int {
        var effect = 1
        if (home) effect = 31 * effect + 1
        if (away) effect = 31 * effect + 2
        effect = 31 * effect + cardType.hashCode()
        effect = 31 * effect + (periodIndex xor (periodIndex ushr 32))
        effect = 31 * effect + periodTimestamp.hashCode()
        effect = 31 * effect + matchTimestamp.hashCode()
        effect = 31 * effect + startTimestamp.hashCode()
        effect = 31 * effect + endTime.hashCode()
        effect = 31 * effect + (foul xor (foul ushr 32))
        effect = 31 * effect + player.hashCode()
        effect = 31 * effect + timeRemaining.longValue.hashCode()
        if (done) effect = 31 * effect + 1
        return effect
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Card) return false
        return (home == o.home)
                && (away == o.away)
                && (cardType == o.cardType)
                && (periodIndex == o.periodIndex)
                && (periodTimestamp == o.periodTimestamp)
                && (matchTimestamp == o.matchTimestamp)
                && (startTimestamp == o.startTimestamp)
                && (endTimestampAddition == o.endTimestampAddition)
                && (foul == o.foul)
                && (player == o.player)
                && (endTime == o.endTime)
                && (done == o.done)
                && (timeRemaining.longValue == o.timeRemaining.longValue)
    }

    override fun toString(): String{
        return Json.encodeToString(serializer(), this)
    }

}
