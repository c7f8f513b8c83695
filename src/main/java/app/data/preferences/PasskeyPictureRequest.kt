/*
 * Packages one two-string user API call as a suspending function object, and invoke simply runs
 * result, which switches on id. Ids 0 to 3 pass both strings straight through to the two passkey
 * creation steps, the password reset request or the sign-off confirmation. Any other id treats the
 * strings as a directory and a file name and uploads that file as a multipart profile picture.
 */
package app.data.preferences

import android.util.Log
import java.io.File
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PasskeyPictureRequest(
    private val repository: UserRepository,
    private val param1: String,
    private val param2: String,
    private val id: Int
) : suspend () -> Any? {
    override suspend fun invoke() = result()

    suspend fun result(): Any? = when (id) {
        0 -> {
            Log.d("UserRepository", "User repository create passkey step 1")
            repository.userApi.createPasskeyStep1(
                param1,
                param2,
            )
        }

        1 -> {
            Log.d("UserRepository", "User repository create passkey step 2")
            repository.userApi.createPasskeyStep2(
                param1,
                param2,
            )
        }

        2 -> {
            Log.d("UserRepository", "Repository forgetPasswordRequestReset")
            repository.userApi.forgetPasswordRequestReset(
                param1,
                param2,
            )
        }

        3 -> {
            Log.d("UserRepository", "Repository signOffConfirm")
            repository.userApi.signOffConfirm(
                param1,
                param2,
            )
        }

        else -> {
            Log.d("UserRepository", "Repository updateProfilePicture")
            // param1 is the directory, param2 the file name
            val file = File(param1 + param2)
            // No media type is passed, so the body carries none.
            val requestBody = file.asRequestBody()
            // The raw file name also travels as its own text part beside the file part.
            val imageSource: okhttp3.RequestBody = param2.toRequestBody()
            // The form field is named profile_picture, and file.name is only the last path segment
            // of the joined path.
            val fileToUpload: okhttp3.MultipartBody.Part = okhttp3.MultipartBody.Part.createFormData(
                "profile_picture",
                file.name,
                requestBody
            )
            repository.userApi.updateProfilePicture(
                imageSource,
                fileToUpload
            )
        }
    }
}
