package app.data.preferences

import nl.lanlano.whistle.data.network.UserClubApiHelper

/**
 * The user's club: adding one with its logo, reading it and updating it, through safeApiCall.
 */
class UserClubRepository2(val userClubApiHelper: UserClubApiHelper) : BaseRepository() {

    suspend fun getUserClub(clubId: Int, language: String) = safeApiCall { userClubApiHelper.getUserClub(clubId, language) }

    suspend fun updateUserClub(clubId: Int) = safeApiCall { userClubApiHelper.updateUserClub(clubId) }
}
