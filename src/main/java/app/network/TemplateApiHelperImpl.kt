package app.network

import nl.lanlano.whistle.data.network.TemplateApi
import nl.lanlano.whistle.data.network.TemplateApiHelper
import retrofit2.Response

/**
 * Every method forwards to TemplateApi with no validation or response mapping.
 */
class TemplateApiHelperImpl(
    private val templateApi: TemplateApi
): TemplateApiHelper {

    /**
     * userId is positional and dK and templates are named, so userId must remain TemplateApi's
     * first parameter.
     */
    override suspend fun pushAllUserTemplates(userId: Int, dK: String, templates: String): Response<String> {
        return templateApi.pushAllUserTemplates(userId, dK = dK, templates = templates)
    }

    override suspend fun retrieveTemplate(
        sportId: String, dK: String,
    ): Response<String> {
        return templateApi.retrieveTemplate(
            sportId = sportId,
            dK = dK,
        )
    }

    override suspend fun shareTemplate(dK: String, sportId: String, tId: Int, tPassword: String):
            Response<String> {
        return templateApi.shareTemplate(
            dK = dK,
            sportId = sportId,
            tId = tId,
            tPassword = tPassword,
        )
    }

    override suspend fun updateUserTemplate(
        id: Int,
        dK: String,
        tId: Int,
        data: String,
    ): Response<String> {
        // Arguments are positional: their order must match TemplateApi's declaration of
        // updateUserTemplate exactly.
        return templateApi.updateUserTemplate(
            id,
            dK,
            tId,
            data,
        )
    }

    override suspend fun insertUserTemplate(
        tId: Int,
        dK: String,
        values: String,
    ): Response<String> {
        // The first positional argument is fixed at -1, and tId and values follow in the same
        // slots as in updateUserTemplate.
        return templateApi.insertUserTemplate(
            -1,
            dK,
            tId,
            values,
        )
    }

    override suspend fun getUserTemplates(): Response<String> {
        return templateApi.getUserTemplates()
    }

    override suspend fun deleteUserTemplate(
        userId: Int,
    ): Response<String> {
        return templateApi.deleteUserTemplate(
            userId = userId,
        )
    }
}
