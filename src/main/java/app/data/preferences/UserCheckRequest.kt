/*
 * Wraps one single-string user API call as a suspending function object, and invoke runs result.
 * Ids 0 to 6 map to sports, passkey revocation, profile picture, roles, the passkey sign-in check,
 * the sign-off request and sign-up activation. Each call gets param1 unchanged.
 */
package app.data.preferences

import android.util.Log

class UserCheckRequest(
    private val repository: UserRepository,
    private val param1: String,
    private val id: Int
) : suspend () -> Any? {
    override suspend fun invoke() = result()

    /**
     * The chosen call's response comes back as Any?, so callers cast it to the type they expect.
     */
    suspend fun result(): Any? = when (id) {
        0 -> {
            repository.userApi.getSports(
                param1,
            )
        }

        1 -> {
            repository.userApi.revokePasskey(
                param1,
            )
        }

        2 -> {
            repository.userApi.getProfilePicture(
                param1,
            )
        }

        3 -> {
            repository.userApi.getRoles(
                param1,
            )
        }

        4 -> {
            Log.d("UserRepository", "User repository signin check")
            repository.userApi.signInPasskeyCheck(
                param1,
            )
        }

        5 -> {
            Log.d("UserRepository", "Repository signOffRequest")
            repository.userApi.signOffRequest(
                param1,
            )
        }

        6 -> {
            Log.d("UserRepository", "User repository signup activate")
            repository.userApi.signUpActivate(
                param1,
            )
        }

        else -> {
            // Any id outside 0 to 6, such as 7 or -1, updates the password with param1.
            Log.d("UserRepository", "Repository updatePassword")
            repository.userApi.updatePassword(
                param1,
            )
        }
    }
}
