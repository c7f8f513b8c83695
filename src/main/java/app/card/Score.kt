/*
 * Holds one mutable score record whose equality and hash cover all eight fields and whose text
 * form is JSON written by ScoreSerializer, which the annotation binds to the class.
 */
package app.card

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable(with = ScoreSerializer::class)
class Score(
    var isPrimary: Boolean,
    var isSecondary: Boolean,
    var scoreType: NamedItem,
    var isFlagged: Boolean,
    var points: Int,
    var timeMillis: Long,
    var durationMillis: Long,
    var label: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance never equals a Score.
        if (other == null || javaClass != other.javaClass) return false
        other as Score
        if (isPrimary != other.isPrimary) return false
        if (isSecondary != other.isSecondary) return false
        if (scoreType != other.scoreType) return false
        if (isFlagged != other.isFlagged) return false
        if (points != other.points) return false
        if (timeMillis != other.timeMillis) return false
        if (durationMillis != other.durationMillis) return false
        return label == other.label
    }

    /**
     * Mixes the same fields that equals compares, so equal scores hash alike; a null label adds 0.
     */
    override fun hashCode(): Int {
        var result = if (isPrimary) 32 else 1
        result = (if (isSecondary) result * 31 + 2 else result) * 31
        result += scoreType.hashCode()
        result = (if (isFlagged) result * 31 + 3 else result) * 31
        return (((result + (points xor (points ushr 32))) * 31 + (timeMillis xor (timeMillis ushr 32)).toInt()) * 31 +
            ((durationMillis ushr 32) xor durationMillis).toInt()) * 31 + (label?.hashCode() ?: 0)
    }

    /**
     * Uses the default Json settings, so the string is an object keyed s1 to s8.
     */
    override fun toString(): String = Json.encodeToString(Score.serializer(), this)

    companion object
}
