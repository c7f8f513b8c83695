/*
 * Holds a card type draft with two keys derived at construction, hand-written equality over all
 * six values, and a JSON text form.
 */
package app.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class CardTypeDraft(@SerialName("t1") val name: String, @SerialName("t2") val cardType: Int,
                         @SerialName("t3") val timePenaltyRequired: Boolean,
                         @SerialName("t4") val timePenalty: Long) {
    /**
     * Looked up at construction, so every cardType must be accepted by themeColors.
     */
    val label: String = VibrationPatterns.themeColors[cardType]
    /**
     * Strips all whitespace, lowercases, then drops characters above U+00FF, so "Gold Card ✓"
     * becomes "goldcard" while "é" would be kept.
     */
    val searchKey: String = ("""\s""".toRegex().replace(name, "")).lowercase().filter { it <= '\u00ff' }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so only another CardTypeDraft can be equal.
        if (other == null || javaClass != other.javaClass) return false
        other as CardTypeDraft
        if (name != other.name) return false
        if (cardType != other.cardType) return false
        if (timePenaltyRequired != other.timePenaltyRequired) return false
        if (timePenalty != other.timePenalty) return false
        if (searchKey != other.searchKey) return false
        return label == other.label
    }

    override fun hashCode(): Int {
        // An empty name hashes to 0, and equal names give equal hashes because equals compares
        // name exactly.
        val nameHash = if (!name.isNullOrEmpty()) name.trim().filter { it <= '\u00ff' }.hashCode() else 0
        var result = (nameHash + 31) * 31
        // an Int shifted by 32 is unchanged, so the cardType term is always 0
        result = (result + (cardType xor (cardType ushr 32))) * 31 + (label?.hashCode() ?: 0)
        result = 31 * (if (timePenaltyRequired) result * 31 + 1 else result)
        // Folds the Long timePenalty to an Int by xoring its high and low halves.
        return result + (timePenalty xor (timePenalty ushr 32)).toInt()
    }

    /**
     * Produces JSON text from the generated serializer.
     */
    override fun toString(): String = Json.encodeToString(serializer(), this)
}
