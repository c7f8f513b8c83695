/*
 * Gson model of a passkey reply; every field is nullable, so absent keys stay null.
 */
package nl.lanlano.whistle.data.responses

import com.google.gson.annotations.SerializedName

data class PasskeyResponse(
    @SerializedName("error")
    val error: String?,

    @SerializedName("result")
    val result: String?,

    @SerializedName("webauthnresponse")
    val webauthnresponse: String?
)
