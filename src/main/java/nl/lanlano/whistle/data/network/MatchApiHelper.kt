/*
 * Annotation-free counterpart of MatchApi with matching parameter lists and return types, with one
 * exception: insertUserHistory omits history_id. A forwarding implementation has to supply the
 * historyid field for that call itself.
 */
package nl.lanlano.whistle.data.network

import nl.lanlano.whistle.data.responses.StatusResponse

interface MatchApiHelper {

    suspend fun shareMatch(
        token: String,
        matchData: String
    ): StatusResponse

    suspend fun insertUserHistory(
        template_name: String,
        history_data: String
    ): StatusResponse

    suspend fun getUserHistory(): StatusResponse

    suspend fun deleteUserHistory(
        history_id: Int
    ): StatusResponse

    suspend fun linkDevice(
        matchCode: String,
        deviceToken: String
    ): StatusResponse

    suspend fun unlinkDevice(
        matchCode: String,
        deviceToken: String
    ): StatusResponse

    /**
     * requestImmediateLink stays nullable here, so a forwarding implementation can pass null
     * through and have the field omitted.
     */
    suspend fun linkTV(
        uniqueCode: String,
        matchCode: String,
        requestImmediateLink: Int?,
        enteredPin: String
    ): StatusResponse

    suspend fun pushAllUserHistory(
        userId: Int,
        token: String,
        historyData: String
    ): StatusResponse

    suspend fun updateMatch(
        matchCode: String,
        matchData: String,
        action: String
    ): StatusResponse

    suspend fun stopShareMatch(
        matchCode: String
    ): StatusResponse
}
