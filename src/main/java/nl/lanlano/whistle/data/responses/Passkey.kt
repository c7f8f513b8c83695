/*
 * Gson model of one passkey: credential id, device model and last update time, all mutable vars.
 */
package nl.lanlano.whistle.data.responses

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

data class Passkey(
    @SerializedName("credentialID")
    var credentialId: String,

    @SerializedName("lastupdate")
    var lastUpdate: LocalDateTime,

    @SerializedName("devicemodel")
    var deviceModel: String
)
