/*
 * Hands each template request unchanged to templateApiHelper inside safeApiCall, so it runs on
 * Dispatchers.IO and comes back as an ApiResult. HTTP errors become Failures carrying their code
 * and error body, other errors become network Failures, and cancellation still propagates. The
 * repository keeps no state besides the helper.
 */
package app.data.preferences

import nl.lanlano.whistle.data.network.TemplateApiHelper

/**
 * The user's templates on the server and template sharing by code. Every call goes through
 * safeApiCall.
 */
class TemplateRepository(val templateApiHelper: TemplateApiHelper) : BaseRepository() {

    suspend fun insertUserTemplate(templateId: Int, templateName: String, templateHash: Int, templateData: String) =
        safeApiCall { templateApiHelper.insertUserTemplate(templateId, templateName, templateHash, templateData) }

    suspend fun getUserTemplates() = safeApiCall { templateApiHelper.getUserTemplates() }

    suspend fun deleteUserTemplate(templateId: Int) = safeApiCall { templateApiHelper.deleteUserTemplate(templateId) }

    suspend fun updateUserTemplate(templateId: Int, templateName: String, templateData: String) =
        safeApiCall { templateApiHelper.updateUserTemplate(templateId, templateName, templateData) }

    suspend fun pushAllUserTemplates(userId: Int, token: String, templateData: String) =
        safeApiCall { templateApiHelper.pushAllUserTemplates(userId, token, templateData) }

    /**
     * retrieveTemplate and shareTemplate take the token as an argument, while the other calls here
     * pass none.
     */
    suspend fun retrieveTemplate(token: String, templateSharingCode: String) = safeApiCall { templateApiHelper.retrieveTemplate(token, templateSharingCode) }

    suspend fun shareTemplate(token: String, templateName: String, templateHash: Int, templateData: String) =
        safeApiCall { templateApiHelper.shareTemplate(token, templateName, templateHash, templateData) }
}
