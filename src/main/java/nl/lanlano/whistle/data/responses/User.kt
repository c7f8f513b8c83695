package nl.lanlano.whistle.data.responses

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's account data, as the server sends it in UserResponse and as the app keeps it.
 */
data class User(
    @SerializedName("firstname")
    var firstname: String,

    @SerializedName("lastnameprefix")
    var lastnameprefix: String,

    @SerializedName("lastname")
    var lastname: String,

    @SerializedName("email")
    var email: String,

    @SerializedName("profilepicture")
    var profilepicture: String?,

    @SerializedName("password")
    var password: String?,

    @SerializedName("lastpasswordsignin")
    var lastpasswordsignin: String?,

    @SerializedName("credentialid")
    var credentialid: String?,

    @SerializedName("credentialpublickey")
    var credentialpublickey: String?,

    @SerializedName("deviceid")
    var deviceId: Int,

    @SerializedName("city")
    var city: String?,

    @SerializedName("country")
    var country: String?,

    @SerializedName("role")
    var role: String?,

    @SerializedName("sport")
    var sport: String?,

    @SerializedName("clubid")
    var clubid: Int?
) {
    /**
     * The full name, as the account screen shows it; a template with this title is the user's own. A
     * user the server sends without a prefix has it null (Gson sets fields past Kotlin's checks).
     */
    val name: String get() = firstname + " " + (if (!lastnameprefix.isNullOrEmpty()) lastnameprefix + " " else "") + lastname
}
