// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.preferences

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda that builds a multipart logo part from a file path and a plain-text part from
 * city, then sends them with the remaining stored fields to insertClub in one call.
 */
internal class ClubLogoUploadContinuation(
    val associations: String,
    val city: String,
    val area: UserClubRepository2,
    val website: String,
    val showing: String,
    val clubId: String,
    val averageRating: String,
    val clubLogo: String,
    val name: String,
    val description: Int,
    val address: String,
    val postalCode: String,
    val phone: String,
    val openingHours: String,
    val areaId: String,
    val email: Double,
    val instagram: Double,
    val twitter: String,
    completion: Continuation<Any?>?
) :
    SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    // 0 before the API call, 1 once resumed with its result
    var label = 0

    /**
     * Copies every field into a new instance with the caller's continuation, so each run starts at
     * label 0, and runs the first step directly.
     */
    override operator fun invoke(continuation: Continuation<Any?>): Any? =
        ClubLogoUploadContinuation(
            this.associations, this.city, this.area, this.website, this.showing,
            this.clubId, this.averageRating, this.clubLogo, this.name, this.description,
            this.address, this.postalCode, this.phone, this.openingHours, this.areaId,
            this.email, this.instagram, this.twitter, continuation
        ).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (this.label) {
            0 -> {
                // Rethrows a failure handed in at start before any file is touched.
                result.getOrThrow()
                // The path is associations joined to city with no separator, so "logos/" plus
                // "a.png" gives "logos/a.png"; associations has to carry its own trailing
                // separator.
                val file = File(this.associations + this.city)
                // With no logo picked the path is the logos folder: the part goes out empty, a file field left empty.
                val requestBody = if (file.isFile) file.asRequestBody("image/*".toMediaTypeOrNull()) else ByteArray(0).toRequestBody()
                // city, the file name part of the path, is also sent as its own plain-text part.
                val fromFileName = this.city.toRequestBody("text/plain".toMediaTypeOrNull())
                // The part's filename is file.name, the last path segment, in both the file case
                // and the empty case.
                val createImagePart =
                    MultipartBody.Part.createFormData("club_logo", file.name, requestBody)
                val userClubApi = this.area.userClubApiHelper
                // Set before starting the call so a resume after suspension returns the result
                // instead of uploading again.
                this.label = 1
                return suspend { userClubApi.insertClub(
                    fromFileName,
                    createImagePart,
                    this.website,
                    this.showing,
                    this.clubId,
                    this.averageRating,
                    this.clubLogo,
                    this.name,
                    this.description,
                    this.address,
                    this.postalCode,
                    this.phone,
                    this.openingHours,
                    this.areaId,
                    this.email,
                    this.instagram,
                    this.twitter,
                ) }.startCoroutineUninterceptedOrReturn(this)
            }

            1 -> {
                // Returns insertClub's value or rethrows its failure.
                result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

}
