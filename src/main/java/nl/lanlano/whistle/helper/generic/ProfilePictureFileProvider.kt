package nl.lanlano.whistle.helper.generic

import androidx.core.content.FileProvider

/**
 * An empty FileProvider subclass; all file-sharing behavior comes from the androidx base class.
 */
class ProfilePictureFileProvider : FileProvider() {
    companion object {
        const val DEFAULT_INDEX : Int = 0
    }
}
