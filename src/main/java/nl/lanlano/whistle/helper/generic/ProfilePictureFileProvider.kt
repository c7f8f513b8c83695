package nl.lanlano.whistle.helper.generic

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * A FileProvider subclass; the file sharing itself comes from the androidx base class.
 * getImageUri hands the camera a new file in cacheDir/images to write the photo to.
 */
class ProfilePictureFileProvider : FileProvider() {
    companion object {
        const val DEFAULT_INDEX : Int = 0

        /** A content Uri for a new, empty image file in cacheDir/images (file_paths' "images"). */
        @JvmStatic
        fun getImageUri(context: Context): Uri {
            val directory = File(context.cacheDir, "images")
            directory.mkdirs()
            val file = File.createTempFile("profile_image_", ".jpg", directory)
            return getUriForFile(context, "nl.lanlano.whistle.fileprovider", file)
        }
    }
}
