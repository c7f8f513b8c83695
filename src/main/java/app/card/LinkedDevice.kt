/*
 * Describes one linked device, its system, model and a timestamp; only the name can change.
 */
package app.card

import java.time.LocalDateTime

data class LinkedDevice(
    val deviceId: Int,
    val os: String,
    val osVersion: String,
    val type: String,
    val version: String,
    val manufacturer: String,
    val model: String,
    var name: String,
    val timestamp: LocalDateTime,
)
