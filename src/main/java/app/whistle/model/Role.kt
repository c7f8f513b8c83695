/*
 * Mutable pair of a numeric role id and its role name.
 */
package app.whistle.model

data class Role(
    var roleId: Int = 0,
    var role: String = ""
)
