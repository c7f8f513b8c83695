/*
 * Handles the two results of a profile picture change and keeps the shown image, the stored
 * picture name and the upload in step. The constructor that takes the match view model first
 * builds mode 0, and the one that takes the loading state first builds mode 1, so only the
 * argument order tells them apart. Mode 0 turns a picked Uri into an image file and uploads it.
 * Mode 1 uploads the cached file named by the last path segment of pendingUri. On any exception,
 * both modes clear the shown image and the user's picture and ask the view model to remove it.
 */
package app.ui.account

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.match.ui.ClubUtils
import java.io.File
import nl.lanlano.whistle.data.responses.User

// Result callback for a new profile picture.
// Mode 0 receives the picked image Uri (null when nothing was picked);
// mode 1 receives a Boolean result for the image already stored at pendingUri.
class ProfilePictureCallback private constructor(
    private val mode: Int,
    private val isLoading: MutableState<Boolean>,
    private val pictureChanged: MutableState<Boolean>,
    private val viewModel: AuthViewModel,
    private val matchViewModel: MatchViewModel,
    private val user: User,
    private val pendingUri: MutableState<Uri?>,
) : Function1<Any?, Unit> {

    constructor(
        matchViewModel: MatchViewModel,
        isLoading: MutableState<Boolean>,
        pictureChanged: MutableState<Boolean>,
        viewModel: AuthViewModel,
        user: User,
        pendingUri: MutableState<Uri?>,
    ) : this(0, isLoading, pictureChanged, viewModel, matchViewModel, user, pendingUri)

    constructor(
        isLoading: MutableState<Boolean>,
        pictureChanged: MutableState<Boolean>,
        viewModel: AuthViewModel,
        matchViewModel: MatchViewModel,
        user: User,
        pendingUri: MutableState<Uri?>,
    ) : this(1, isLoading, pictureChanged, viewModel, matchViewModel, user, pendingUri)

    override fun invoke(arg0: Any?) {
        when (mode) {
            0 -> {
                val uri = arg0 as Uri?
                if (uri != null) {
                    // The previous pending file is deleted first, so repeated picks don't pile up
                    // on disk; a Uri without a path skips the delete.
                    if (pendingUri.value != null) {
                        pendingUri.value!!.path?.let { File(it).delete() }
                    }
                    try {
                        pendingUri.value = uri

                        // The file is built from the new Uri through the main activity, and a null
                        // result means no usable image.
                        val imageFile = ClubUtils.createProfileImageFile(matchViewModel.getMainActivity(), pendingUri.value!!)

                        if (imageFile != null) {
                            isLoading.value = true
                            pictureChanged.value = true
                            viewModel.getAppDataRepository().getAppData().profileImage.value = ClubUtils.loadPhotoFromPath(imageFile.path)

                            viewModel.setProfilePictureName(imageFile.name)
                            // The upload reads the file back from the cache images folder by the
                            // name stored just above.
                            viewModel.uploadProfilePicture(matchViewModel, "${matchViewModel.getMainActivity().cacheDir}/images/", imageFile.name)
                        } else {
                            viewModel.getAppDataRepository().getAppData().profileImage.value = null
                            // The stored picture is only removed if the user had one.
                            if (user.profilepicture != null) {
                                viewModel.removeProfilePicture(matchViewModel)
                            }
                        }
                    } catch (e: Exception) {
                        Log.d("AccountProfileScreen", "Error: $e")
                        viewModel.getAppDataRepository().getAppData().profileImage.value = null
                        user.profilepicture = null
                        viewModel.removeProfilePicture(matchViewModel)
                    }
                }
            }
            else -> {
                // Any mode other than 0 lands here. A null pendingUri or path segment throws and
                // falls into the catch below.
                try {
                    isLoading.value = true
                    pictureChanged.value = true
                    viewModel.getAppDataRepository().getAppData().profileImage.value =
                        ClubUtils.loadPhotoFromPath("${matchViewModel.getMainActivity().cacheDir}/images/${pendingUri.value!!.lastPathSegment}")

                    viewModel.setProfilePictureName(pendingUri.value!!.lastPathSegment!!)
                    viewModel.uploadProfilePicture(matchViewModel, "${matchViewModel.getMainActivity().cacheDir}/images/", pendingUri.value!!.lastPathSegment!!)
                } catch (e: Exception) {
                    Log.d("AccountProfileScreen", "Exceptie opgetreden")
                    viewModel.getAppDataRepository().getAppData().profileImage.value = null
                    user.profilepicture = null
                    viewModel.removeProfilePicture(matchViewModel)
                }
            }
        }
    }
}
