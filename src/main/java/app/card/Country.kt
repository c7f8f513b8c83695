package app.card

/**
 * As a data class, equality, hashing and copy cover all five properties. country is the name in
 * the current language: the Dutch name when the language is "nl", the English one otherwise.
 */
data class Country(
    val countryCode: String,
    val countryUs: String,
    val countryNl: String,
    @JvmField
    val phoneCode: String,
    val flagEmoji: String,
) {
    val country: String
        get() = if (java.util.Locale.getDefault().language == "nl") countryNl else countryUs
}
