/*
 * Abstract exception base whose message is the given CharSequence as a String, or null.
 */
package app.errors

abstract class TypedException(
    message: CharSequence?,
    type: String
) : Exception(message?.toString())
