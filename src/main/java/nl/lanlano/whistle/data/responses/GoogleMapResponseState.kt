/*
 * Models a request as Idle, Loading, Success with data, or Error.
 */
package nl.lanlano.whistle.data.responses

sealed class GoogleMapResponseState<out R> {
    /**
     * Typing this as Nothing with out R lets one object fit every type.
     */
    object Loading : GoogleMapResponseState<Nothing>()
    data class  Success<out R>(val data: R) : GoogleMapResponseState<R>()
    data class Error(val error: Throwable) : GoogleMapResponseState<Nothing>()
    object Idle : GoogleMapResponseState<Nothing>()    // Initial state of request
}
