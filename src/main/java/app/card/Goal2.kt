/*
 * Holds one goal event as a serializable record, stored under a fixed class name with short keys
 * g1 to g7.
 */
package app.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kotlin property names can change without altering encoded data, but changing any SerialName
 * breaks reading earlier output.
 */
@Serializable
@SerialName("nl.lanlano.shared.Goal2")
data class Goal2(
    @SerialName("g1") var home: Boolean,
    @SerialName("g2") var away: Boolean,
    @SerialName("g3") var score: Int,
    @SerialName("g4") var periodindex: Int,
    @SerialName("g5") var periodtimestamp: Long,
    @SerialName("g6") var timestamp: Long,
    // Null when no player is given.
    @SerialName("g7") var player: String?
)
