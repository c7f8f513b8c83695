package app.network

import app.http.ImagePart
import app.upload.ImageSource
import nl.lanlano.whistle.data.network.UserClubApi
import nl.lanlano.whistle.data.network.UserClubApiHelper
import nl.lanlano.whistle.data.responses.AllClubsResponse
import nl.lanlano.whistle.data.responses.UserClubResponse
import retrofit2.Response

/**
 * Every method forwards to UserClubApi without checks or response mapping.
 */
class UserClubApiHelperImpl(
    private val userClubApi: UserClubApi
): UserClubApiHelper {

    /**
     * All seventeen fields are passed by name, so reordering parameters here or in UserClubApi is
     * harmless.
     */
    override suspend fun insertClub(
        appLogo: ImageSource,
        clubName: ImagePart,
        dK: String,
        username: String,
        timeZone: String,
        country: String,
        dateTimeStart: String,
        userID: String,
        cFrontDoor: Int,
        cCity: String,
        cBelongsToOrganisation: String,
        cAddressEmail: String,
        cAddressPhone: String,
        cAddressPostal: String,
        cLocationLatitude: Double,
        cLocationLongitude: Double,
        cDescription: String,
    ): Response<String> {
        return userClubApi.insertClub(
            appLogo = appLogo,
            clubName = clubName,
            dK = dK,
            username = username,
            timeZone = timeZone,
            country = country,
            dateTimeStart = dateTimeStart,
            userID = userID,
            cFrontDoor = cFrontDoor,
            cCity = cCity,
            cBelongsToOrganisation = cBelongsToOrganisation,
            cAddressEmail = cAddressEmail,
            cAddressPhone = cAddressPhone,
            cAddressPostal = cAddressPostal,
            cLocationLatitude = cLocationLatitude,
            cLocationLongitude = cLocationLongitude,
            cDescription = cDescription,
        )
    }

    /**
     * isoCountryFilter is always the empty string; callers cannot set it.
     */
    override suspend fun getClubs(dK: String, id: String, username: String): Response<String> =
        userClubApi.getClubs(dK = dK, id = id, username = username, isoCountryFilter = "")

    /**
     * id is sent as clubId.
     */
    override suspend fun updateUserClub(id: Int):
            Response<AllClubsResponse> {
        return userClubApi.updateUserClub(
            clubId = id,
        )
    }

    /**
     * userId and dK are forwarded by name.
     */
    override suspend fun getUserClub(userId: Int, dK: String): Response<UserClubResponse> =
        userClubApi.getUserClub(
            userId = userId,
            dK = dK,
        )
}
