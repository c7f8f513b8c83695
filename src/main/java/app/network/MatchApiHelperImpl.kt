/*
 * Forwards match, linking and history calls from MatchApiHelper to the injected MatchApi, one
 * suspend call per method, and returns each StatusResponse unchanged. Every argument is passed by
 * name, so the order of MatchApi's parameters does not matter. insertUserHistory is the only
 * method that adds a value of its own. No method checks the response or catches exceptions, so
 * failures and error statuses reach the caller.
 */
package app.network

import nl.lanlano.whistle.data.network.MatchApi
import nl.lanlano.whistle.data.network.MatchApiHelper
import nl.lanlano.whistle.data.responses.StatusResponse

/**
 * Holds only the MatchApi it is given and keeps no state between calls.
 */
class MatchApiHelperImpl(
    private val matchApi: MatchApi
): MatchApiHelper {

    override suspend fun getUserHistory(): StatusResponse = matchApi.getUserHistory()
    /**
     * A null requestImmediateLink is passed through to MatchApi as is.
     */
    override suspend fun linkTV(uniqueCode: String, matchCode: String, requestImmediateLink: Int?, enteredPin: String): StatusResponse =
        matchApi.linkTV(uniqueCode = uniqueCode, matchCode = matchCode, requestImmediateLink = requestImmediateLink, enteredPin = enteredPin)

    /**
     * historyData is already a String here, so any serialising of the history must happen before
     * this call.
     */
    override suspend fun pushAllUserHistory(
        userId: Int,
        token: String,
        historyData: String,
    ): StatusResponse =
        matchApi.pushAllUserHistory(
            userId = userId,
            token = token,
            historyData = historyData
        )

    /**
     * The MatchApi result is returned unchanged. The same holds for linkDevice, unlinkDevice and
     * insertUserHistory.
     */
    override suspend fun updateMatch(
        matchCode: String,
        matchData: String,
        action: String,
    ): StatusResponse =
        matchApi.updateMatch(
            matchCode = matchCode,
            matchData = matchData,
            action = action,
        )

    override suspend fun linkDevice(
        matchCode: String,
        deviceToken: String,
    ): StatusResponse =
        matchApi.linkDevice(
            matchCode = matchCode,
            deviceToken = deviceToken,
        )

    override suspend fun unlinkDevice(
        matchCode: String,
        deviceToken: String,
    ): StatusResponse =
        matchApi.unlinkDevice(
            matchCode = matchCode,
            deviceToken = deviceToken,
        )

    /**
     * The parameter keeps its snake_case name because the named argument must match MatchApi's
     * parameter name exactly.
     */
    override suspend fun deleteUserHistory(
        history_id: Int,
    ): StatusResponse =
        matchApi.deleteUserHistory(
            history_id = history_id,
        )

    /**
     * shareMatch sends the caller's token with the match data, while stopShareMatch needs only the
     * match code.
     */
    override suspend fun shareMatch(
        token: String,
        matchData: String,
    ): StatusResponse =
        matchApi.shareMatch(
            token = token,
            matchData = matchData,
        )

    override suspend fun stopShareMatch(matchCode: String): StatusResponse =
        matchApi.stopShareMatch(matchCode = matchCode)

    /**
     * history_id is fixed at -1 here; callers cannot supply one.
     */
    override suspend fun insertUserHistory(
        template_name: String,
        history_data: String,
    ): StatusResponse =
        matchApi.insertUserHistory(
            history_id = -1,
            template_name = template_name,
            history_data = history_data,
        )
}
