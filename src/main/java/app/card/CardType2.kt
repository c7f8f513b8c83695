/*
 * Serializable card type record whose body derives a whitespace-free name and a label looked up by
 * cardType when constructed, e.g. "Red Card" gives "RedCard".
 */
package app.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CardType2(
    @SerialName("t1") val name: String,
    @SerialName("t2") val cardType: Int,
    @SerialName("t3") val timePenaltyRequired: Boolean,
    @SerialName("t4") val timePenalty: Long,
) {
    @SerialName("t5") val spacelessName: String = name.replace("""\s""".toRegex(), "")
    @SerialName("t6") val label: String = VibrationPatterns.themeColors[cardType]
}
