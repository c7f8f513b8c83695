/*
 * Holds ten mutable sync settings, serialized under the keys p1 to p10. Values are not checked,
 * and equality is by identity. Defaults are zero or false except retries, which is 1, and autoSync
 * and wifiOnly, which are true.
 */
package app.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.lanlano.shared.Period2")
class SyncPeriod {
    @SerialName("p1")
    var duration: Long = 0

    @SerialName("p2")
    var warnTime: Long = 0

    @SerialName("p3")
    var enabled: Boolean = false

    @SerialName("p4")
    var notify: Boolean = false

    @SerialName("p5")
    var retries: Int = 1

    @SerialName("p6")
    var lastSyncMillis: Long = 0

    @SerialName("p7")
    var autoSync: Boolean = true

    @SerialName("p8")
    var wifiOnly: Boolean = true

    @SerialName("p9")
    var nextSyncMillis: Long = 0

    @SerialName("p10")
    var timeoutMillis: Long = 0
}
