/*
 * Holds a card as plain mutable fields filled in after construction. Because cardType and player
 * are lateinit, equals, hashCode and toString can throw until both are set. Equality and hashing
 * cover the same nine fields and leave out endTimestampAddition and extra, so cards that are equal
 * hash the same.
 */
package app.card

@kotlinx.serialization.Serializable
class Card2 {
    var home = false
    var away = false
    lateinit var cardType: CardType2
    var periodIndex = 0
    var periodTimestamp = 0L
    var matchTimestamp = 0L
    var startTimestamp = 0L
    var foul = 0
    lateinit var player: String
    var endTimestampAddition = 0L
    var extra = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass comparison rejects null and objects of any other class.
        if (javaClass != other?.javaClass) return false

        other as Card2

        if (home != other.home) return false
        if (away != other.away) return false
        if (cardType != other.cardType) return false
        if (periodIndex != other.periodIndex) return false
        if (periodTimestamp != other.periodTimestamp) return false
        if (matchTimestamp != other.matchTimestamp) return false
        if (startTimestamp != other.startTimestamp) return false
        if (foul != other.foul) return false
        if (player != other.player) return false

        return true
    }

    override fun hashCode(): Int {
        // Booleans are hashed through Boolean.hashCode here, unlike Card, which adds a term only
        // for true flags.
        var result = home.hashCode()
        result = 31 * result + away.hashCode()
        result = 31 * result + cardType.hashCode()
        result = 31 * result + periodIndex
        result = 31 * result + periodTimestamp.hashCode()
        result = 31 * result + matchTimestamp.hashCode()
        result = 31 * result + startTimestamp.hashCode()
        // The end timestamp addition always counts as 0 here
        result = 31 * result + 0L.hashCode()
        result = 31 * result + foul.hashCode()
        result = 31 * result + player.hashCode()
        return result
    }

    override fun toString(): String {
        // The text always shows endtimestampaddition=0 whatever the field holds, and it leaves out
        // extra.
        return "Card2(home=$home, away=$away, cardType=$cardType, periodindex=$periodIndex, periodtimestamp=$periodTimestamp, matchtimestamp=$matchTimestamp, starttimestamp=$startTimestamp, endtimestampaddition=0, foul=$foul, player=$player)"
    }
}
