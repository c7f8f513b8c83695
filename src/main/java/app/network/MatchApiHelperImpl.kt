package app.network

import nl.lanlano.whistle.data.network.MatchApi
import nl.lanlano.whistle.data.network.MatchApiHelper
import retrofit2.Response

/**
 * Every method forwards to MatchApi without checks or response mapping.
 */
class MatchApiHelperImpl(
    private val matchApi: MatchApi
): MatchApiHelper {

    override suspend fun getUserHistory(): Response<String> = matchApi.getUserHistory()
    /**
     * A null userId is passed through to MatchApi as is.
     */
    override suspend fun linkTV(dK: String, sMatchId: String, userId: Int?, watchId: String): Response<String> =
        matchApi.linkTV(dK = dK, sMatchId = sMatchId, userId = userId, watchId = watchId)

    override suspend fun pushAllUserHistory(
        userId: Int,
        dK: String,
        data: String,
    ): Response<String> =
        matchApi.pushAllUserHistory(
            userId = userId,
            dK = dK,
            data = data
        )

    /**
     * The result is nullable because the MatchApi result is returned unchanged. The same holds for
     * linkDevice, unlinkDevice and insertUserHistory.
     */
    override suspend fun updateMatch(
        dK: String,
        sDateTimeStart: String,
        sId: String,
    ): Response<String>? =
        matchApi.updateMatch(
            dK = dK,
            sDateTimeStart = sDateTimeStart,
            sId = sId,
        )

    override suspend fun linkDevice(
        dK: String,
        sId: String,
    ): Response<String>? =
        matchApi.linkDevice(
            dK = dK,
            sId = sId,
        )

    override suspend fun unlinkDevice(
        dK: String,
        sId: String,
    ): Response<String>? =
        matchApi.unlinkDevice(
            dK = dK,
            sId = sId,
        )

    override suspend fun deleteUserHistory(
        userId: Int,
    ): Response<String> =
        matchApi.deleteUserHistory(
            userId = userId,
        )

    override suspend fun shareMatch(
        dK: String,
        sId: String,
    ): Response<String> =
        matchApi.shareMatch(
            dK = dK,
            sId = sId,
        )

    override suspend fun stopShareMatch(dK: String): Response<String> =
        matchApi.stopShareMatch(dK = dK)

    /**
     * userId is fixed at -1 here; callers cannot supply one.
     */
    override suspend fun insertUserHistory(
        dK: String,
        sId: String,
    ): Response<String>? =
        matchApi.insertUserHistory(
            userId = -1,
            dK = dK,
            sId = sId,
        )
}
