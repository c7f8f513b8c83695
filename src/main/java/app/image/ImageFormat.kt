package app.image

import java.io.InputStream

/**
 * The format of a picked image, told by the signature in its first bytes; UNDEFINED when none
 * matches. Only PNG keeps its format for a club logo, every other format is written as JPEG.
 */
enum class ImageFormat(private vararg val signature: Int) {
    PNG(0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A),
    JPEG(0xFF, 0xD8, 0xFF),
    GIF(0x47, 0x49, 0x46, 0x38),
    BMP(0x42, 0x4D),
    WEBP(0x52, 0x49, 0x46, 0x46),
    UNDEFINED;

    companion object {
        /** Reads the first bytes of [input] (without closing it) and returns the format they start. */
        fun findMatchingSignature(input: InputStream): ImageFormat {
            val head = ByteArray(8)
            val read = input.readNBytes(head, 0, head.size)
            return entries.firstOrNull { format ->
                format.signature.isNotEmpty() && format.signature.size <= read &&
                    format.signature.indices.all { (head[it].toInt() and 0xFF) == format.signature[it] }
            } ?: UNDEFINED
        }
    }
}
