/*
 * Defers a call with eight string fields: kind 0 sends them to update a registered device, and
 * other kinds sign the user up through UserRepository's userApi.
 */
package app.data.preferences

import android.util.Log
import nl.lanlano.whistle.data.repositories.DeviceRepository

class UserSignupCall(
    private val owner: Any?,
    private val username: String,
    private val name: String,
    private val email: String,
    private val password: String,
    private val phone: String,
    private val birthDate: String,
    private val gender: String,
    private val language: String,
    private val kind: Int,
) : suspend () -> Any {
    override suspend operator fun invoke(): Any {
        // Both branches pass the same eight strings in the same order, so both API signatures have
        // to keep that order.
        return when (kind) {
            0 -> {
                val api = (owner as DeviceRepository).deviceApihelper
                api.updateRegisteredDevice(username, name, email, password, phone,
                    birthDate, gender, language)
            }
            else -> {
                val repository = owner as UserRepository
                // Logs only a fixed tag and message; no field values are written.
                Log.d("UserRepository", "User repository signup password")
                repository.userApi.signUpPassword(username, name, email, password, phone,
                    birthDate, gender, language)
            }
        }
    }
}
