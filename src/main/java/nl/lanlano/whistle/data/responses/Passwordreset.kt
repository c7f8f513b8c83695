/*
 * Gson model of a reset entry: id, code, and a numeric timestamp as Long.
 */
package nl.lanlano.whistle.data.responses

import com.google.gson.annotations.SerializedName

data class Passwordreset(
    @SerializedName("id")
    val id: String,

    @SerializedName("code")
    val code: String,

    @SerializedName("timestamp")
    val timestamp: Long
)
