/*
 * Bundles one API call's outcome: a status, optional parsed status, passkey and user responses, a
 * network-error flag, and an error code and raw body.
 */
package app.whistle.model

import okhttp3.ResponseBody

import nl.lanlano.whistle.data.responses.PasskeyResponse
import nl.lanlano.whistle.data.responses.StatusResponse
import nl.lanlano.whistle.data.responses.UserResponse

data class WhistleApiResults(
    val status: Int = 0,
    val statusResponse: StatusResponse? = null,
    val passkeyResponse: PasskeyResponse? = null,
    val userResponse: UserResponse? = null,
    val isNetworkError: Boolean = false,
    val errorCode: Int? = null,
    val errorBody: ResponseBody? = null
)
