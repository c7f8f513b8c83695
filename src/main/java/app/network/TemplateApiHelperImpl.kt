/*
 * Forwards template calls from TemplateApiHelper to the injected TemplateApi and returns each
 * StatusResponse unchanged, with no checks and no caught exceptions. Several calls pass their
 * arguments by position, so they depend on the order TemplateApi declares. updateUserTemplate is
 * the only method that derives a value: it computes the hash from the template data itself.
 * shareTemplate and insertUserTemplate instead send the hash the caller gives them.
 */
package app.network

import nl.lanlano.whistle.data.network.TemplateApi
import nl.lanlano.whistle.data.network.TemplateApiHelper
import nl.lanlano.whistle.data.responses.StatusResponse

class TemplateApiHelperImpl(
    private val templateApi: TemplateApi
): TemplateApiHelper {

    /**
     * userId is positional and token and templatesData are named, so userId must remain
     * TemplateApi's first parameter.
     */
    override suspend fun pushAllUserTemplates(userId: Int, token: String, templateData: String): StatusResponse {
        return templateApi.pushAllUserTemplates(userId, token = token, templatesData = templateData)
    }

    override suspend fun retrieveTemplate(
        token: String, templateSharingCode: String,
    ): StatusResponse {
        return templateApi.retrieveTemplate(
            token = token,
            templateSharingCode = templateSharingCode,
        )
    }

    override suspend fun shareTemplate(token: String, templateName: String, templateHash: Int, templateData: String):
            StatusResponse {
        return templateApi.shareTemplate(
            token = token,
            templateName = templateName,
            templateHash = templateHash,
            templateData = templateData,
        )
    }

    /**
     * String.hashCode gives the same value for equal text on every run. For "ab" it is 97 * 31 +
     * 98 = 3105, so unchanged data always yields an unchanged hash.
     */
    override suspend fun updateUserTemplate(
        template_id: Int,
        templateName: String,
        templateData: String,
    ): StatusResponse {
        // Arguments are positional: their order must match TemplateApi's declaration of
        // updateUserTemplate exactly. The hash is the template data's own hash.
        return templateApi.updateUserTemplate(
            template_id,
            templateName,
            templateData.hashCode(),
            templateData,
        )
    }

    /**
     * The hash is sent as given, so a caller who wants it to match updateUserTemplate's must pass
     * templateData.hashCode() itself.
     */
    override suspend fun insertUserTemplate(
        template_id: Int,
        template_name: String,
        template_hash: Int,
        template_data: String,
    ): StatusResponse {
        // Positional, in the same slots as in updateUserTemplate.
        return templateApi.insertUserTemplate(
            template_id,
            template_name,
            template_hash,
            template_data,
        )
    }

    override suspend fun getUserTemplates(): StatusResponse {
        return templateApi.getUserTemplates()
    }

    override suspend fun deleteUserTemplate(
        template_id: Int,
    ): StatusResponse {
        return templateApi.deleteUserTemplate(
            template_id = template_id,
        )
    }
}
