/*
 * Reacts to edits of the device name field. It mirrors the query into the field state and into the
 * device's name, raises both flags and sends the query to updateUserTvName.
 */
package app.ui.account

import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.LinkedDevice
import kotlin.jvm.functions.Function1

class SearchTextHandler(
    private val pageSize: Int,
    private val repository: AuthViewModel,
    private val matchViewModel: MatchViewModel,
    private val textState: MutableState<LinkedDevice>,
    private val loadingState: MutableState<Boolean>,
    private val resultState: MutableState<Boolean>,
    private val queryState: MutableState<String>,
) : Function1<String, Unit> {

    override fun invoke(query: String) {
        queryState.value = query
        textState.value.name = query
        // An empty query shows "manufacturer model" in the field, for example Acme and X1 give
        // "Acme X1", while the name stays empty and the empty query is still sent.
        if (query.isEmpty()) {
            queryState.value = "${textState.value.manufacturer} ${textState.value.model}"
            textState.value.name = ""
        }
        loadingState.value = true
        resultState.value = true
        repository.updateUserTvName(query, pageSize, matchViewModel)
    }
}
