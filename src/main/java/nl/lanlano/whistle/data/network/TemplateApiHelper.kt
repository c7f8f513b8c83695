/*
 * Annotation-free counterpart of TemplateApi. updateUserTemplate here drops template_hash, so an
 * implementation forwarding to TemplateApi.updateUserTemplate must compute or supply the hash
 * itself. The other methods keep TemplateApi's parameter types and order.
 */
package nl.lanlano.whistle.data.network

import nl.lanlano.whistle.data.responses.StatusResponse

interface TemplateApiHelper {

    suspend fun insertUserTemplate(
        template_id: Int,
        template_name: String,
        template_hash: Int,
        template_data: String
    ): StatusResponse

    suspend fun getUserTemplates(): StatusResponse

    suspend fun deleteUserTemplate(
        template_id: Int
    ): StatusResponse

    suspend fun updateUserTemplate(
        template_id: Int,
        templateName: String,
        templateData: String
    ): StatusResponse

    suspend fun pushAllUserTemplates(
        userId: Int,
        token: String,
        templateData: String
    ): StatusResponse

    suspend fun retrieveTemplate(
        token: String,
        templateSharingCode: String
    ): StatusResponse

    suspend fun shareTemplate(
        token: String,
        templateName: String,
        templateHash: Int,
        templateData: String
    ): StatusResponse
}
