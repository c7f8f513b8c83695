/*
 * Holds a serializable period state with twelve persisted fields under the keys p1 to p12, and two
 * transient members. One is a Compose int state seeded from level, and the other is an id that
 * each instance draws from the clock plus a random int. Equality needs every persisted field and
 * the id to match, so two separately built copies of the same data are normally unequal. The hash
 * uses the persisted fields only, and toString prints the JSON form.
 */
package app.card

import androidx.compose.runtime.mutableIntStateOf
import kotlin.random.Random
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json

@Serializable
@SerialName("nl.lanlano.shared.Period")
class SessionState() {
    /**
     * Sets only the two timestamps, so every other field keeps its default and tracker starts at
     * 1.
     */
    constructor(baseTime: Long, lastSyncTime: Long) : this() {
        this.baseTime = baseTime
        this.lastSyncTime = lastSyncTime
    }

    @SerialName("p1")
    @JvmField
    var baseTime: Long = 0

    @SerialName("p2")
    @JvmField
    var lastSyncTime: Long = 0

    @SerialName("p3")
    var isPinned: Boolean = false

    @SerialName("p4")
    var isHidden: Boolean = false

    @SerialName("p5")
    var level : Int = 1

    @SerialName("p6")
    @JvmField
    var elapsed: Long = 0

    @SerialName("p7")
    @JvmField
    var isEnabled: Boolean = true

    @SerialName("p8")
    @JvmField
    var isActive: Boolean = true

    @SerialName("p9")
    var pendingCount: Long = 0

    @SerialName("p10")
    var offsetMillis: Long = 0

    @SerialName("p11")
    var deadline: Long = 0

    @SerialName("p12")
    var isDirty: Boolean = false

    /**
     * Marked transient so it is never written or read as JSON; it needs a default value for that
     * reason.
     */
    @Transient
    val tracker = mutableIntStateOf(1)

    @Transient
    val id = (System.currentTimeMillis() + Random.nextInt()).toString()

    /**
     * Runs after the initializers above it, so it copies the current level once. Later assignments
     * to level are not mirrored into tracker.
     */
    init {
        tracker.intValue = level
    }

    /**
     * Shifts baseTime by offsetMillis; for example, a baseTime of 1000 with an offsetMillis of 250
     * gives 1250.
     */
    fun getEffectiveTime() = baseTime + offsetMillis

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as SessionState
        if (baseTime != other.baseTime) return false
        if (lastSyncTime != other.lastSyncTime) return false
        if (isPinned != other.isPinned) return false
        if (isHidden != other.isHidden) return false
        if (level != other.level) return false
        if (elapsed != other.elapsed) return false
        if (isEnabled != other.isEnabled) return false
        if (isActive != other.isActive) return false
        if (pendingCount != other.pendingCount) return false
        if (offsetMillis != other.offsetMillis) return false
        if (deadline != other.deadline) return false
        if (isDirty != other.isDirty) return false
        // The id check makes equality per instance, even when all persisted fields match.
        return id == other.id
    }

    /**
     * Folds each Long into an Int by xoring its high and low halves, adds fixed constants for the
     * booleans and multiplies by 31 between steps. It leaves out id, so objects that are equal
     * still get equal hashes.
     */
    override fun hashCode(): Int {
        var result = if (isPinned) 32 else 1
        result = (if (isHidden) result * 31 + 1 else result) * 31
        result = ((result + (level xor (level ushr 32))) * 31 + (baseTime xor (baseTime ushr 32)).toInt()) * 31 +
            (elapsed xor (elapsed ushr 32)).toInt()
        result = (if (isEnabled) result * 31 + 1 else result) * 31
        result = (result + (lastSyncTime xor (lastSyncTime ushr 32)).toInt()) * 31
        result += if (isActive) 2 else 4
        result *= 31
        result = ((result + (pendingCount xor (pendingCount ushr 32)).toInt()) * 31 +
            (offsetMillis xor (offsetMillis ushr 32)).toInt()) * 31 + (deadline xor (deadline ushr 32)).toInt()
        return if (isDirty) result * 31 + 1 else result
    }

    /**
     * Uses the default Json setup, which skips fields still at their defaults and the transient
     * members, so a fresh instance prints as {}.
     */
    override fun toString(): String = Json.encodeToString(SessionState.serializer(), this)
}
