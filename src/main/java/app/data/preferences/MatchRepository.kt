/*
 * Forwards each match, device, TV and history request unchanged to matchApiHelper inside
 * safeApiCall. safeApiCall runs the request on Dispatchers.IO and turns an HttpException into a
 * Failure with its status code and error body. It rethrows cancellation, and turns any other
 * throwable into a network Failure. A result that is already an ApiResult is passed back as it is.
 * Besides the helper the repository keeps no state, so its calls need no particular order.
 */
package app.data.preferences

import nl.lanlano.whistle.data.network.MatchApiHelper

/**
 * Shared matches, linked devices and TVs, and the user's match history. Every call goes through
 * safeApiCall, so callers get an ApiSuccess holding the StatusResponse or a Failure.
 */
class MatchRepository(val matchApiHelper: MatchApiHelper) : BaseRepository() {

    suspend fun shareMatch(token: String, matchData: String) = safeApiCall { matchApiHelper.shareMatch(token, matchData) }

    suspend fun insertUserHistory(templateName: String, historyData: String) = safeApiCall { matchApiHelper.insertUserHistory(templateName, historyData) }

    suspend fun getUserHistory() = safeApiCall { matchApiHelper.getUserHistory() }

    suspend fun deleteUserHistory(historyId: Int) = safeApiCall { matchApiHelper.deleteUserHistory(historyId) }

    suspend fun linkDevice(matchCode: String, deviceToken: String) = safeApiCall { matchApiHelper.linkDevice(matchCode, deviceToken) }

    suspend fun unlinkDevice(matchCode: String, deviceToken: String) = safeApiCall { matchApiHelper.unlinkDevice(matchCode, deviceToken) }

    /**
     * requestImmediateLink may be null; it is handed to the helper as given, with no default
     * chosen here.
     */
    suspend fun linkTV(uniqueCode: String, matchCode: String, requestImmediateLink: Int?, enteredPin: String) =
        safeApiCall { matchApiHelper.linkTV(uniqueCode, matchCode, requestImmediateLink, enteredPin) }

    suspend fun pushAllUserHistory(userId: Int, token: String, historyData: String) = safeApiCall { matchApiHelper.pushAllUserHistory(userId, token, historyData) }

    suspend fun updateMatch(matchCode: String, matchData: String, action: String) = safeApiCall { matchApiHelper.updateMatch(matchCode, matchData, action) }

    suspend fun stopShareMatch(matchCode: String) = safeApiCall { matchApiHelper.stopShareMatch(matchCode) }
}
