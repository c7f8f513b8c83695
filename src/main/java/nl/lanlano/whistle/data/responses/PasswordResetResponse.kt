/*
 * Wraps the Passwordreset object found under the JSON key passwordreset.
 */
package nl.lanlano.whistle.data.responses

import com.google.gson.annotations.SerializedName

data class PasswordResetResponse(
    @SerializedName("passwordreset")
    val passwordreset: Passwordreset
)
