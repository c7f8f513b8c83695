/*
 * Gson model of a status reply; error, result and matchdata may each be null.
 */
package nl.lanlano.whistle.data.responses

import com.google.gson.annotations.SerializedName

data class StatusResponse(
    @SerializedName("error")
    val error: String?,

    @SerializedName("result")
    val result: String?,

    @SerializedName("matchdata")
    val matchdata: String?
)
