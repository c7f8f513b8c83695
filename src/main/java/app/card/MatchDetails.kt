package app.card

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual

/**
 * A club, as userclub/v1 sends it (fetchUserClub builds it in the reply's order): number is its
 * Id, nickname the street, city the zip code, country the city, venue the state, stadium the
 * country code, timezone the phone number, url the e-mail address, logo the website, photo,
 * description, address and postalCode the Facebook, X, Instagram and YouTube pages, phone the
 * logo URL, tags the sports and birthDate the founding date.
 *
 * birthDate is contextual, so serializing it needs a LocalDate serializer supplied through the
 * Json instance's serializers module.
 */
@Serializable
data class MatchDetails(
    var number: Int,
    @JvmField
    var name: String,
    var nickname: String,
    var city: String,
    var country: String,
    var venue: String?,
    var stadium: String,
    var latitude: Double?,
    var longitude: Double?,
    var timezone: String?,
    var url: String?,
    var logo: String?,
    var photo: String?,
    var description: String?,
    var address: String?,
    var postalCode: String?,
    var phone: String,
    var tags: Array<String?>?,
    @Contextual
    var birthDate: LocalDate?,
) {
    /**
     * Equality compares every property and must stay in step with hashCode; a property added to
     * one needs adding to the other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so an object of any other type is never equal.
        if (javaClass != other?.javaClass) return false
        other as MatchDetails
        // tags uses contentEquals because arrays otherwise compare by identity; two null arrays
        // count as equal.
        return number == other.number &&
            name == other.name &&
            nickname == other.nickname &&
            city == other.city &&
            country == other.country &&
            venue == other.venue &&
            stadium == other.stadium &&
            latitude == other.latitude &&
            longitude == other.longitude &&
            timezone == other.timezone &&
            url == other.url &&
            logo == other.logo &&
            photo == other.photo &&
            description == other.description &&
            address == other.address &&
            postalCode == other.postalCode &&
            phone == other.phone &&
            tags.contentEquals(other.tags) &&
            birthDate == other.birthDate
    }

    override fun hashCode(): Int {
        var result = number.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + (venue?.hashCode() ?: 0)
        result = 31 * result + stadium.hashCode()
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (timezone?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (postalCode?.hashCode() ?: 0)
        result = 31 * result + phone.hashCode()
        // contentHashCode pairs with the contentEquals used in equals; a null array hashes as 0.
        result = 31 * result + (tags?.contentHashCode() ?: 0)
        result = 31 * result + (birthDate?.hashCode() ?: 0)
        return result
    }

    // Rendered as JSON rather than the usual property listing; birthDate as an ISO date.
    override fun toString(): String =
        Json { prettyPrint = true; serializersModule = SerializersModule { contextual(LocalDateSerializer()) } }.encodeToString(MatchDetails.serializer(), this)
}
