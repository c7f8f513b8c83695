package nl.lanlano.whistle.data.responses

import com.google.gson.annotations.SerializedName

/**
 * The sign-in reply: result "0" with userdata on success, a negative code otherwise ("-1" no such
 * user, "-2" no password set).
 */
data class UserResponse(
    @SerializedName("result")
    val result: String?,

    @SerializedName("userdata")
    val userdata: User?
)
