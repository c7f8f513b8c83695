/*
 * Mutable sport id and name; @JvmField exposes the id to Java as a plain field.
 */
package app.whistle.model

data class Sport(
    @JvmField
    var sportId: Int = 0,
    var sport: String = ""
)
