/*
 * Wraps a parameterless user API call as a suspending function object: id 0 deletes the profile
 * picture, 1 fetches passkeys, and any other id signs out.
 */
package app.data.preferences

import android.util.Log

class AccountRequest(
    private val repository: UserRepository,
    private val id: Int,
) : suspend () -> Any? {
    override suspend fun invoke() = result()

    suspend fun result(): Any? = when (id) {
        0 -> repository.userApi.deleteProfilePicture()
        1 -> repository.userApi.getPasskeys()

        else -> {
            Log.d("UserRepository", "User signout")
            repository.userApi.signOut()
        }
    }
}
