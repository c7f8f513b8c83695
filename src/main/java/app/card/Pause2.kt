/*
 * Holds one pause record: a pause flag, an injury flag and start and end timestamps, which are
 * serialized under the short keys a1 to a4 instead of the property names.
 */
package app.card

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Every field must be present when decoding.
@Serializable
@SerialName("nl.lanlano.shared.Pause2")
class Pause2 {
    @Required
    @SerialName("a1")
    var pause: Boolean = false

    @Required
    @SerialName("a2")
    var injury: Boolean = false

    @Required
    @SerialName("a3")
    var startTimestamp: Long = 0

    @Required
    @SerialName("a4")
    var endTimestamp: Long = 0
}
