/*
 * Mutable record of a device's registration flag, id and OS/app versions.
 */
package app.whistle.model

data class DeviceRegistration(
    var deviceRegistered: Boolean = false,
    var deviceId: Int = 0,
    var osVersion: String = "",
    var appVersion: String = ""
)
