package app.ui.account

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.auth2.AuthViewModel

/**
 * The club search bar's icon clicks (ClubSearchBarContent). Kind 1 is the leading icon: while the
 * search is active it closes it and shows every club again, otherwise it leaves the screen. Kind 2
 * is the filter icon: it opens the filter sheet.
 */
class ClubSearchAction private constructor(
    private val kind: Int,
    private val navigator: NavController?,
    private val model: AuthViewModel,
    private val state: MutableState<*>,
    private val active: MutableState<*>,
    private val query: MutableState<*>,
) : () -> Unit {
    /** Kind 1: state is the search text. */
    constructor(navigator: NavController, model: AuthViewModel, active: MutableState<*>, query: MutableState<*>, kind: Int) :
        this(kind, navigator, model, query, active, query)

    /** Kind 2: state is the filter sheet's visibility. */
    constructor(model: AuthViewModel, filterState: MutableState<*>, active: MutableState<*>, query: MutableState<*>, kind: Int) :
        this(kind, null, model, filterState, active, query)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> if (active.value as Boolean) {
                (active as MutableState<Boolean>).value = false
                (query as MutableState<String>).value = ""
                model.filterItems("")
            } else {
                navigator!!.popBackStack()
            }

            else -> (state as MutableState<Boolean>).value = true
        }
    }
}

/** The clear icon of the club search bar: empties the search text and shows every club again. */
class ClubSearchClearAction(
    private val model: AuthViewModel,
    private val query: MutableState<String>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        query.value = ""
        model.filterItems("")
    }
}
