/*
 * Retrofit endpoints for creating, reading, locating and searching clubs and for uploading a club
 * logo. insertClub and updateUserClubLogo post multipart bodies, and updateUserClubLatLng and
 * updateUserClub post form fields. getUserClub and getClubs pass their arguments in the query
 * string. Each call suspends and returns StatusResponse, throwing HttpException on a non-2xx
 * reply.
 */
package nl.lanlano.whistle.data.network

import okhttp3.MultipartBody
import okhttp3.RequestBody

import nl.lanlano.whistle.data.responses.StatusResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UserClubApi {

    /**
     * The logo goes as two parts. club_logo_name is a named RequestBody, and the unnamed
     * MultipartBody.Part must carry its own part name and filename. These are followed by one
     * named part per club field.
     */
    @POST("userclub/v1/")
    @Multipart
    suspend fun insertClub(
        @Part("club_logo_name") clubLogoName: RequestBody,
        @Part clubLogoImage: MultipartBody.Part,
        @Part("name") name: String,
        @Part("visit_street") visitStreet: String,
        @Part("visit_zipcode") visitZipcode: String,
        @Part("visit_city") visitCity: String,
        @Part("visit_state") visitState: String,
        @Part("country") country: String,
        @Part("sportid") sportId: Int,
        @Part("sport") sport: String,
        @Part("phonenumber") phoneNumber: String,
        @Part("email") email: String,
        @Part("website") website: String,
        @Part("founded") founded: String,
        @Part("latitude") latitude: Double,
        @Part("longitude") longitude: Double,
        @Part("language") language: String
    ): StatusResponse

    @GET("userclub/v1/")
    suspend fun getUserClub(
        @Query("clubid") clubId: Int,
        @Query("language") language: String
    ): StatusResponse

    /**
     * The Doubles become form values through toString, so 52.37 is sent as "52.37".
     */
    @FormUrlEncoded
    @POST("userclub/v1/clublatlng")
    suspend fun updateUserClubLatLng(
        @Field("clubid") clubId: Int,
        @Field("latitude") latitude: Double,
        @Field("longitude") longitude: Double
    ): StatusResponse

    /**
     * Only clubid is sent, and no club data fields go with it.
     */
    @FormUrlEncoded
    @POST("userclub/v1/clubupdate")
    suspend fun updateUserClub(
        @Field("clubid") clubId: Int
    ): StatusResponse

    /**
     * Uses the same two logo parts as insertClub but has no clubid part, so the request does not
     * name the club.
     */
    @POST("userclub/v1/clublogo")
    @Multipart
    suspend fun updateUserClubLogo(
        @Part("club_logo_name") clubLogoName: RequestBody,
        @Part clubLogoImage: MultipartBody.Part
    ): StatusResponse

    /**
     * All four filters are non-null Strings, so each key appears in the query string of every
     * request.
     */
    @GET("userclub/v1/clubs")
    suspend fun getClubs(
        @Query("country") country: String,
        @Query("language") language: String,
        @Query("sports") sports: String,
        @Query("name") name: String
    ): StatusResponse
}
