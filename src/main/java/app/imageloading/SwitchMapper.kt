/*
 * A Coil Mapper whose kind selects one conversion. Kind 0 wraps a ByteArray in a ByteBuffer, kind
 * 1 turns a local Uri into a File, kind 2 turns an HttpUrl into a String, and kind 3 turns a
 * resource id into an android.resource Uri. Kind 4 rewrites a resource-name Uri to its id form,
 * and any other kind parses a String as a Uri. Returning null declines the data.
 */
package app.imageloading

import android.content.res.Resources
import android.net.Uri
import coil.map.Mapper
import okhttp3.HttpUrl
import java.io.File
import java.nio.ByteBuffer
import coil.request.Options

class SwitchMapper(
    val kind: Int
) : Mapper<Any, Any> {
    override fun map(data: Any, options: Options) : Any? {
        when (kind) {
            // Only non-asset Uris with no scheme or a file scheme can become a File.
            1 -> return if ((data as Uri).scheme == "file" && data.pathSegments.firstOrNull() == "android_asset" ||
                data.scheme != null &&
                data.scheme != "file" ||
                !(data.path.orEmpty().startsWith('/') &&
                data.pathSegments.firstOrNull() != null)
            ) {
                // Non-file Uris do not need to be mapped.
                null
            } else {
                if (data.scheme != "file") {
                    File(data.toString())
                } else {
                    data.path?.let(::File)
                }
            }
            2 -> return (data as HttpUrl).toString()
            3 -> {
                val context = options.context
                val resId = (data as Number).toInt()
                try {
                    if (context.resources.getResourceEntryName(resId) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                return Uri.parse("android.resource://" + context.packageName + "/" + resId)
            }
            // wrap shares the array and does not copy it.
            0 -> return ByteBuffer.wrap(data as ByteArray)
            4 -> {
                val uri = data as Uri
                return if (uri.scheme == "android.resource" &&
                    uri.authority != null && !uri.authority!!.isBlank() &&
                    uri.pathSegments.size == 2
                ) {
                    // This is a resource name URI.
                    val authority = uri.authority.orEmpty()
                    val context = options.context
                    // This throws NameNotFoundException when the authority names no installed
                    // package.
                    val resources = context.packageManager.getResourcesForApplication(authority)
                    val id = resources.getIdentifier(uri.pathSegments[1], uri.pathSegments[0], authority)
                    // getIdentifier returns 0 for an unknown name, and check then throws
                    // IllegalStateException.
                    check(id != 0) { "Invalid android.resource URI: $uri" }
                    Uri.parse("android.resource://$authority/$id")
                } else {
                    // This is a regular URI.
                    null
                }
            }
            else -> return Uri.parse(data as String)
        }
    }
}
