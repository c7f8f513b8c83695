/*
 * Annotation-free counterpart of UserClubApi, returning StatusResponse throughout. insertClub,
 * getUserClub, updateUserClub and updateUserClubLatLng match UserClubApi's parameter lists.
 * getClubs omits name, so a forwarding implementation must supply that query value itself.
 */
package nl.lanlano.whistle.data.network

import nl.lanlano.whistle.data.responses.StatusResponse

import okhttp3.MultipartBody

import okhttp3.RequestBody

/**
 * Mirrors UserClubApi. updateUserClubLogo here takes three strings instead of a RequestBody and
 * Part, so the implementation has to build the multipart parts itself.
 */
interface UserClubApiHelper {

    suspend fun insertClub(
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
        language: String
    ): StatusResponse

    suspend fun getUserClub(
        clubId: Int,
        language: String
    ): StatusResponse

    suspend fun updateUserClub(
        clubId: Int
    ): StatusResponse

    /**
     * Takes a languageCode that UserClubApi.updateUserClubLogo has no part for, and takes no club
     * id.
     */
    suspend fun updateUserClubLogo(
        clubLogoName: String,
        clubLogo: String,
        languageCode: String
    ): StatusResponse

    suspend fun updateUserClubLatLng(
        clubId: Int,
        latitude: Double,
        longitude: Double
    ): StatusResponse

    suspend fun getClubs(
        country: String,
        language: String,
        sports: String
    ): StatusResponse
}
