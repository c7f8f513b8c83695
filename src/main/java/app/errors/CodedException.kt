/*
 * Abstract exception base; its message is the given CharSequence's String form, or null.
 */
package app.errors

abstract class CodedException(
    message: CharSequence?,
    type: String,
) : Exception(message?.toString()) {
    companion object {
        const val DEFAULT_CODE = 0
    }
}
