/*
 * Draws the leading and trailing icons of the club search bar as Compose content. Kind 0 shows a
 * back arrow whose click runs a ClubSearchAction built with the navigator. Its description
 * switches to cancel while the search is active. Kind 1 shows a filter icon while the search is
 * inactive and a clear icon while it is active. Both kinds read the shared active flag from state
 * on every call. Each keeps its click object in the composer's slot and builds a new one only when
 * the model or navigator no longer matches or the slot is Composer.Empty.
 */
package app.ui.account

import androidx.compose.material3.q
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import app.auth2.AuthViewModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import nl.lanlano.whistle.R

/**
 * One callable for four contents: kind picks the branch in invoke, and each constructor puts its
 * arguments into different field slots, so what primary, secondary, tertiary and state hold
 * depends on kind and each branch casts them back. Kinds 0 to 2 take a Composer and an Int flag
 * word; kind 3 takes a score type id and a NamedItem. invoke always returns Unit.
 * Kinds 2 and 3, which nothing builds, moved to ClubSearchBarContentRest.kt.
 */
@Suppress("UNCHECKED_CAST")
class ClubSearchBarContent private constructor(
    // Selects which of the four contents this instance provides.
    val kind: Int,
    val primary: Any?,
    val state: MutableState<*>,
    val secondary: Any?,
    val tertiary: Any?,
) : (Any?, Any?) -> Any? {
    /**
     * Builds kind 1: model goes to primary, active to state, filterState to secondary and query to
     * tertiary; the kind 1 branch casts tertiary to MutableState<String> and reads its length.
     */
    constructor(
        model: AuthViewModel,
        active: MutableState<*>,
        filterState: MutableState<*>,
        query: MutableState<*>,
    ) : this(1, model, active, filterState, query)

    /**
     * Builds kind 0: the argument order differs from the slot order, so model lands in primary,
     * query in secondary and navigator in tertiary, which the kind 0 branch casts back to
     * NavHostController.
     */
    constructor(
        navigator: NavHostController,
        model: AuthViewModel,
        active: MutableState<*>,
        query: MutableState<*>,
    ) : this(0, model, active, query, navigator)

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Only kinds 0 and 1 have branches; any other kind matches nothing and the call draws
        // nothing.
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Only the two low bits of the flag word are tested: a flag of 6 gives 6 and 3 = 2
                // and reaches the composer.y() test, while a flag of 1 always draws; when both
                // conditions hold, only composer.e() runs.
                if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.e()
                } else {
                    val icon = Icons.AutoMirrored.Filled.ArrowBack
                    val contentColor =
                        (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).q
                    // state holds the active flag: false picks the back description and true the
                    // cancel description, so the same arrow is announced differently while
                    // searching.
                    val description =
                        if (!(state.value as Boolean)) {
                            u3.c_2.J(
                                R.string.mobile_account_club_search_searchbar_placeholder_back_icondescription,
                                composer,
                            )
                        } else {
                            u3.c_2.J(
                                R.string.mobile_account_club_search_searchbar_placeholder_cancel_icondescription,
                                composer,
                            )
                        }
                    val modifier1 =
                        androidx.compose.foundation.layout.b_2.p(
                            androidx.compose.foundation.layout.b_2.p(androidx.compose.ui.k_2.V, 26f, 0f, 0f, 0f, 14),
                            0f,
                            0f,
                            16f,
                            0f,
                            11,
                        )
                    // The slot read and write below sit between composer.H with a fixed key and
                    // the composer.v that follows; keep the two calls paired and in this order
                    // when editing.
                    composer.H(-1224400529)
                    val navigator = tertiary as NavHostController
                    val navigatorChanged = composer.l(navigator)
                    val model = primary as AuthViewModel
                    // Boolean or does not short-circuit, and navigatorChanged is computed first,
                    // so composer.l runs for both the navigator and the model on every pass.
                    val changed1 = navigatorChanged or composer.l(model)
                    var invoke = composer.g()
                    // A new ClubSearchAction is built only when either compared object differs or
                    // the slot is still Composer.Empty; otherwise the stored object is reused, so
                    // the click keeps the same identity across passes.
                    if (changed1 || invoke === Composer.Empty) {
                        invoke = ClubSearchAction(navigator, model, state, secondary as MutableState<*>, 1)
                        composer.w(invoke)
                    }
                    composer.v()
                    // The cast to () -> Unit relies on the stored slot object being the
                    // ClubSearchAction written above.
                    androidx.compose.material3.a2_2.b(
                        icon,
                        description,
                        androidx.compose.foundation.a_2.f(modifier1, false, null, invoke as () -> Unit, 7),
                        contentColor,
                        composer,
                        0,
                        0,
                    )
                }
            }

            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.e()
                } else {
                    val active = state.value as Boolean
                    val empty = Composer.Empty
                    val modifierBase = androidx.compose.ui.k_2.V
                    var enabled = false
                    val query = tertiary as MutableState<String>
                    val model = primary as AuthViewModel
                    // Inactive bar: the click runs a ClubSearchAction built from model,
                    // filterState, the active state and the query, in an argument order that
                    // differs from kind 0's.
                    if (!active) {
                        composer.H(1035212981)
                        val icon8 = Icons.Filled.FilterList
                        val contentColor4 =
                            (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).q
                        val description5 =
                            u3.c_2.J(
                                R.string.mobile_account_club_search_searchbar_placeholder_filter_icondescription,
                                composer,
                            )
                        val modifier5 =
                            androidx.compose.foundation.layout.b_2.p(
                                modifierBase,
                                0f,
                                0f,
                                if (state.value as Boolean) 26f else 0f,
                                0f,
                                11,
                            )
                        composer.H(-1224400529)
                        // Only the model is compared here, so replacing the filterState or query
                        // object alone does not rebuild the stored action.
                        val changed1 = composer.l(model)
                        var invoke17 = composer.g()
                        if (changed1 || invoke17 === empty) {
                            val action = ClubSearchAction(model, secondary as MutableState<*>, state, query, 2)
                            composer.w(action)
                            invoke17 = action
                        }
                        composer.v()
                        androidx.compose.material3.a2_2.b(
                            icon8,
                            description5,
                            androidx.compose.foundation.a_2.f(modifier5, false, null, invoke17 as () -> Unit, 7),
                            contentColor4,
                            composer,
                            0,
                            0,
                        )
                        // This composer.v closes the composer.H(1035212981) opened for the
                        // inactive branch; the active branch opens its own key and closes it on
                        // its own.
                        composer.v()
                    } else {
                        composer.H(1036298787)
                        val icon = Icons.Filled.Clear
                        val contentColor =
                            (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).q
                        // The theme colour is kept, but its alpha follows the query length. Query
                        // "" gives alpha 0.38 and leaves enabled false, while query "ab" gives
                        // alpha 1.0 and sets enabled to true below, so look and behaviour follow
                        // the same test.
                        val tint = Color(contentColor.toULong()).copy(alpha = if (query.value.length > 0) 1.0f else 0.38f).value.toLong()
                        val description =
                            u3.c_2.J(
                                R.string.mobile_account_club_search_searchbar_placeholder_clear_icondescription,
                                composer,
                            )
                        val modifier1 = androidx.compose.foundation.layout.b_2.p(modifierBase, 0f, 0f, 26f, 0f, 11)
                        if (query.value.length > 0) {
                            enabled = true
                        }
                        composer.H(-1633490746)
                        val changed1 = composer.l(model)
                        var invoke1 = composer.g()
                        if (changed1 || invoke1 === empty) {
                            // The clear action gets the model and the query state and is rebuilt
                            // only when the model changes or the slot is empty.
                            invoke1 = ClubSearchClearAction(model, query, 0)
                            composer.w(invoke1)
                        }
                        composer.v()
                        androidx.compose.material3.a2_2.b(
                            icon,
                            description,
                            androidx.compose.foundation.a_2.f(modifier1, enabled, null, invoke1 as () -> Unit, 6),
                            tint,
                            composer,
                            0,
                            0,
                        )
                        composer.v()
                    }
                }
            }

        }
        return Unit
    }
}
