package app.card

/**
 * As a data class, equality, hashing and copy cover all six properties.
 */
data class Country(
    val countryCode: String,
    val country: String = "",
    val country_US: String,
    val country_NL: String,
    val phoneCode: String,
    val flagEmoji: String,
)
