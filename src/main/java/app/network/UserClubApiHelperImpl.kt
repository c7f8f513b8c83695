/*
 * Forwards club calls from UserClubApiHelper to the injected UserClubApi and returns each
 * StatusResponse unchanged. Most methods pass the caller's values by name. updateUserClubLogo is
 * the exception: it builds its own multipart parts from a file path and a name. getClubs adds a
 * name argument of its own, always empty.
 */
package app.network

import nl.lanlano.whistle.data.network.UserClubApi
import nl.lanlano.whistle.data.network.UserClubApiHelper
import nl.lanlano.whistle.data.responses.StatusResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UserClubApiHelperImpl(
    private val userClubApi: UserClubApi
): UserClubApiHelper {

    /**
     * The logo arrives already built as a RequestBody and a MultipartBody.Part, and clubLogo is
     * sent as UserClubApi's clubLogoImage. latitude and longitude are Doubles and are not
     * range-checked here.
     */
    override suspend fun insertClub(
        clubLogoName: RequestBody,
        clubLogo: MultipartBody.Part,
        name: String,
        visitStreet: String,
        visitZipcode: String,
        visitCity: String,
        visitState: String,
        country: String,
        sportId: Int,
        sport: String,
        phoneNumber: String,
        email: String,
        website: String,
        founded: String,
        latitude: Double,
        longitude: Double,
        language: String,
    ): StatusResponse {
        return userClubApi.insertClub(
            clubLogoName = clubLogoName,
            clubLogoImage = clubLogo,
            name = name,
            visitStreet = visitStreet,
            visitZipcode = visitZipcode,
            visitCity = visitCity,
            visitState = visitState,
            country = country,
            sportId = sportId,
            sport = sport,
            phoneNumber = phoneNumber,
            email = email,
            website = website,
            founded = founded,
            latitude = latitude,
            longitude = longitude,
            language = language,
        )
    }

    /**
     * The logo is a file path and its name; both go out as multipart parts, the file under
     * club_logo like insertClub's. languageCode is not part of this request.
     */
    override suspend fun updateUserClubLogo(clubLogoName: String, clubLogo: String, languageCode: String): StatusResponse {
        // The File is only wrapped here, not opened. asRequestBody reads it when OkHttp writes the
        // request, so a missing path fails at send time rather than on this line.
        val file = java.io.File(clubLogo)
        return userClubApi.updateUserClubLogo(
            clubLogoName = clubLogoName.toRequestBody("text/plain".toMediaTypeOrNull()),
            clubLogoImage = MultipartBody.Part.createFormData("club_logo", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())),
        )
    }

    /**
     * name is always the empty string; callers cannot set it.
     */
    override suspend fun getClubs(country: String, language: String, sports: String): StatusResponse =
        userClubApi.getClubs(country = country, language = language, sports = sports, name = "")

    /**
     * Coordinates pass through as Doubles without rounding or validation.
     */
    override suspend fun updateUserClubLatLng(clubId: Int, latitude: Double, longitude: Double): StatusResponse =
        userClubApi.updateUserClubLatLng(clubId = clubId, latitude = latitude, longitude = longitude)

    override suspend fun updateUserClub(clubId: Int):
            StatusResponse {
        return userClubApi.updateUserClub(
            clubId = clubId,
        )
    }

    /**
     * clubId and language are forwarded by name.
     */
    override suspend fun getUserClub(clubId: Int, language: String): StatusResponse =
        userClubApi.getUserClub(
            clubId = clubId,
            language = language,
        )
}
