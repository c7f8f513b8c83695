package app.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name and keys p1–p12 must stay unchanged; absent keys decode to these defaults, e.g.
 * level 1, isEnabled true.
 */
@Serializable
@SerialName("nl.lanlano.shared.Period")
class SessionState {
    @SerialName("p1")
    var baseTime: Long = 0

    @SerialName("p2")
    var lastSyncTime: Long = 0

    @SerialName("p3")
    var isPinned: Boolean = false

    @SerialName("p4")
    var isHidden: Boolean = false

    @SerialName("p5")
    var level : Int = 1

    @SerialName("p6")
    var elapsed: Long = 0

    @SerialName("p7")
    var isEnabled: Boolean = true

    @SerialName("p8")
    var isActive: Boolean = true

    @SerialName("p9")
    var pendingCount: Long = 0

    @SerialName("p10")
    var offsetMillis: Long = 0

    @SerialName("p11")
    var deadline: Long = 0

    @SerialName("p12")
    var isDirty: Boolean = false
}
