/*
 * Gson model of a token reply whose Kotlin names keep the JSON snake_case; only refresh_token is
 * declared nullable, so it may be absent.
 */
package nl.lanlano.whistle.data.responses

import com.google.gson.annotations.SerializedName

data class TokenResponse (
    @SerializedName("access_token")
    val access_token : String,

    @SerializedName("token_type")
    val token_type : String,

    @SerializedName("expires_in")
    val expires_in : Int,

    @SerializedName("expires_at")
    val expires_at : Long,

    @SerializedName("refresh_token")
    val refresh_token : String?
)
