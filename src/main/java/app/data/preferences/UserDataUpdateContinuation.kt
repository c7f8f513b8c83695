package app.data.preferences

import android.util.Log

/**
 * The profile update call (user/v1/update), which UserDataUpdate runs through safeApiCall: the
 * names, city and country with the sport's and the role's id and name.
 */
class UserDataUpdateContinuation(
    private val repository: UserRepository,
    private val firstName: String,
    private val lastNamePrefix: String,
    private val lastName: String,
    private val city: String,
    private val country: String,
    private val sportId: Int,
    private val sport: String,
    private val roleId: Int,
    private val role: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        Log.d("UserRepository", "Repository userDataUpdate")
        return repository.userApi.userDataUpdate(firstName, lastNamePrefix, lastName, city, country, sportId, sport, roleId, role)
    }
}
