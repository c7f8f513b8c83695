/*
 * Retrofit endpoints for the user's stored templates and for sharing or retrieving templates by
 * code. Calls suspend and return StatusResponse, and a non-2xx reply throws HttpException. The
 * path usertemplates/v1/ serves PUT, GET, DELETE and POST, and the verb picks the operation.
 */
package nl.lanlano.whistle.data.network

import nl.lanlano.whistle.data.responses.StatusResponse

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface TemplateApi {

    /**
     * Uses the same verb, path and field names as updateUserTemplate below, so the two methods
     * produce identical requests for identical arguments. template_hash is an Int sent through
     * toString, so -12345 goes out as "-12345".
     */
    @PUT("usertemplates/v1/")
    @FormUrlEncoded
    suspend fun insertUserTemplate(
        @Field("templateid") template_id: Int,
        @Field("templatename") template_name: String,
        @Field("templatehash") template_hash: Int,
        @Field("templatedata") template_data: String
    ): StatusResponse

    @GET("usertemplates/v1/")
    suspend fun getUserTemplates(): StatusResponse

    /**
     * A DELETE carries no body, so templateid travels in the URL query.
     */
    @DELETE("usertemplates/v1/")
    suspend fun deleteUserTemplate(
        @Query("templateid") template_id: Int
    ): StatusResponse

    @PUT("usertemplates/v1/")
    @FormUrlEncoded
    suspend fun updateUserTemplate(
        @Field("templateid") template_id: Int,
        @Field("templatename") template_name: String,
        @Field("templatehash") template_hash: Int,
        @Field("templatedata") template_data: String
    ): StatusResponse

    /**
     * userid and token travel in the form body with templatesdata, a single string field.
     */
    @POST("usertemplates/v1/")
    @FormUrlEncoded
    suspend fun pushAllUserTemplates(
        @Field("userid") userId: Int,
        @Field("token") token: String,
        @Field("templatesdata") templatesData: String
    ): StatusResponse

    /**
     * Besides token, templatesharingcode is the only value sent to identify the template.
     */
    @FormUrlEncoded
    @POST("templates/v1/retrieve")
    suspend fun retrieveTemplate(
        @Field("token") token: String,
        @Field("templatesharingcode") templateSharingCode: String
    ): StatusResponse

    /**
     * Sends the same name, hash and data fields as the usertemplates calls, but to
     * templates/v1/share and without a template id.
     */
    @FormUrlEncoded
    @POST("templates/v1/share")
    suspend fun shareTemplate(
        @Field("token") token: String,
        @Field("templatename") templateName: String,
        @Field("templatehash") templateHash: Int,
        @Field("templatedata") templateData: String
    ): StatusResponse
}
