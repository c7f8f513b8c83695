/*
 * Wraps one four-argument API call as a suspending function object that targets either the user
 * repository or the match repository. Both public constructors feed the private one. The match
 * constructor fixes id to 3, while the user constructor forwards any id. result then casts
 * repository and param4 back to what its branch needs: ids 0 to 2 expect a UserRepository and a
 * String, and any other id expects a MatchRepository and a nullable Int.
 */
package app.data.preferences

import android.util.Log

class PasswordRequest private constructor(
    private val id: Int,
    private val repository: BaseRepository,
    private val param1: String,
    private val param2: String,
    private val param3: String,
    private val param4: Any?
) : suspend () -> Any? {
    override suspend fun invoke() = result()

    // Request on the match repository, always handled as id 3
    constructor(
        repository: MatchRepository,
        param1: String,
        param2: String,
        param4: Int?,
        param3: String
    ) : this(3, repository, param1, param2, param3, param4)

    /**
     * The id is forwarded unchanged, so the caller picks which user API call result makes.
     */
    constructor(
        repository: UserRepository,
        param1: String,
        param2: String,
        param3: String,
        param4: String,
        id: Int
    ) : this(id, repository, param1, param2, param3, param4)

    /**
     * Each branch returns its call's result as Any?, so callers must cast it to use it.
     */
    suspend fun result(): Any? = when (id) {
        0 -> {
            // The bare cast throws ClassCastException on a mismatch; otherwise it smart-casts
            // repository for the call below.
            repository as UserRepository
            Log.d("UserRepository", "Repository forgetPasswordUpdate")
            repository.userApi.forgetPasswordUpdate(
                param1,
                param2,
                param3,
                param4 as String,
            )
        }

        1 -> {
            repository as UserRepository
            Log.d("UserRepository", "User repository signin password")
            repository.userApi.signInPassword(
                param1,
                param2,
                param3,
                param4 as String,
            )
        }

        2 -> {
            repository as UserRepository
            Log.d("UserRepository", "User repository signup check")
            repository.userApi.signUpPasskey(
                param1,
                param2,
                param3,
                param4 as String,
            )
        }

        else -> {
            repository as MatchRepository
            // The match constructor takes its arguments as param1, param2, param4, param3, and
            // this call restores that order, so linkTV gets them as the caller passed them, with a
            // null param4 kept as null.
            repository.matchApiHelper.linkTV(
                param1,
                param2,
                param4 as Int?,
                param3,
            )
        }
    }
}
