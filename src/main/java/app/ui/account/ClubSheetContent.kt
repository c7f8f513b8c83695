/*
 * Provides the club sheet's body as Compose content in two variants behind one three-argument
 * function. p1 is never read; p2 must be the Composer and p3 a Number carrying the flag word. Kind
 * 0 hands every field, plus the User kept in extra, to ClubSheet.content. Kind 1 builds a modifier
 * from the screen height, keeps an ItemCallback that wraps the option callback in the composer's
 * slot, and passes both to ClubListContent.show. Several fields hold different types per kind, so
 * each branch casts them back to what its constructor stored.
 */
package app.ui.account

import android.content.res.Configuration
import androidx.compose.material3.q
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.prefs.AppPreferences
import app.screens.ClubListContent
import app.screens.ItemCallback
import nl.lanlano.whistle.data.responses.User

/**
 * tabs, options, config, preferences and extra are typed loosely because the two constructors
 * store different types in them. They hold a List or a MutableIntState, a List or a Function5, a
 * MutableState or a Configuration, a MutableState or an AppPreferences, and a User or a
 * MutableIntState.
 */
@Suppress("UNCHECKED_CAST")
class ClubSheetContent private constructor(
    // Selects which of the two contents this instance provides.
    val kind: Int,
    val model: AuthViewModel,
    val sheetController: MatchViewModel,
    val selection: MutableState<*>,
    val searchQuery: MutableState<*>,
    val filterState: MutableState<*>,
    val sortState: MutableState<*>,
    val tabs: Any?,
    val scoreState: MutableState<*>,
    val expanded: MutableState<*>,
    val items: MutableState<*>,
    val options: Any?,
    val config: Any?,
    val preferences: Any?,
    val extra: Any?,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Kind 0 constructor: tabs and options are Lists, config and preferences are MutableState
     * values, and user is stored in extra.
     */
    constructor(
        model: AuthViewModel,
        sheetController: MatchViewModel,
        selection: MutableState<*>,
        searchQuery: MutableState<*>,
        filterState: MutableState<*>,
        sortState: MutableState<*>,
        tabs: List<*>,
        scoreState: MutableState<*>,
        expanded: MutableState<*>,
        items: MutableState<*>,
        options: List<*>,
        config: MutableState<*>,
        preferences: MutableState<*>,
        user: User,
    ) : this(
        0,
        model,
        sheetController,
        selection,
        searchQuery,
        filterState,
        sortState,
        tabs,
        scoreState,
        expanded,
        items,
        options,
        config,
        preferences,
        user,
    )

    /**
     * Kind 1 constructor: config is the Configuration used for the height and options is the
     * five-argument callback. selectedIndex goes to extra, while the tabs MutableIntState goes to
     * tabs.
     */
    constructor(
        config: Configuration,
        model: AuthViewModel,
        sheetController: MatchViewModel,
        preferences: AppPreferences,
        selection: MutableState<*>,
        searchQuery: MutableState<*>,
        filterState: MutableState<*>,
        sortState: MutableState<*>,
        tabs: MutableIntState,
        scoreState: MutableState<*>,
        expanded: MutableState<*>,
        items: MutableState<*>,
        options: Function5<*, *, *, *, *, *>,
        selectedIndex: MutableIntState,
    ) : this(
        1,
        model,
        sheetController,
        selection,
        searchQuery,
        filterState,
        sortState,
        tabs,
        scoreState,
        expanded,
        items,
        options,
        config,
        preferences,
        selectedIndex,
    )

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Any kind other than 0 takes the else branch, which expects the kind 1 field types; a
        // mismatch fails with ClassCastException.
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Mask 0x11 keeps bits 0 and 4: a flag of 16 gives 16 and reaches the composer.y()
                // test, while a flag of 17 gives 17 and always draws.
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.e()
                } else {
                    val user = extra as User
                    // The fields go to ClubSheet.content in declaration order, with the composer
                    // and a fixed flag word last.
                    ClubSheet.content(
                        model,
                        sheetController,
                        selection,
                        searchQuery,
                        filterState,
                        sortState,
                        tabs as List<*>,
                        scoreState,
                        expanded,
                        items,
                        options as List<*>,
                        config as MutableState<*>,
                        preferences as MutableState<*>,
                        user,
                        composer,
                        918777216,
                    )
                }
            }

            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.e()
                } else {
                    // The height comes from the Configuration stored at construction, so a changed
                    // configuration needs a new instance; screenHeightDp 800 passes 800f to Y_2.u.
                    val modifier =
                        androidx.compose.foundation.layout.b_2.o(
                            androidx.compose.foundation.layout.b_2.o(
                                androidx.compose.foundation.layout.Y_2.u(
                                    androidx.compose.foundation.layout.Y_2.b,
                                    (config as Configuration).screenHeightDp.toFloat(),
                                ),
                                8f,
                                0f,
                                2,
                            ),
                            0f,
                            4f,
                            1,
                        )
                    val contentColor =
                        (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).q
                    // extra is read through b() on each pass, and its result goes in as the
                    // selected value, separate from the tabs state passed further down.
                    val selected = (extra as MutableIntState).b()
                    composer.H(5004770)
                    val callback = options as Function5<*, *, *, *, *, *>
                    // composer.G compares the callback. The ItemCallback with first argument 10 is
                    // rebuilt only when that comparison reports a change or the slot is
                    // Composer.Empty; otherwise the stored wrapper is reused.
                    val callbackChanged = composer.G(callback)
                    var onEvent = composer.g()
                    if (callbackChanged || onEvent === Composer.Empty) {
                        onEvent = ItemCallback(10, callback)
                        composer.w(onEvent)
                    }
                    composer.v()
                    val settings = preferences as AppPreferences
                    // The false after the modifier and the trailing flag word are fixed values.
                    // The theme colour and the remembered wrapper, cast back to Function5, carry
                    // the per-call data.
                    ClubListContent.show(
                        modifier,
                        false,
                        model,
                        sheetController,
                        settings,
                        contentColor,
                        selection,
                        searchQuery,
                        filterState,
                        sortState,
                        selected,
                        tabs as MutableIntState,
                        scoreState,
                        expanded,
                        items,
                        onEvent as Function5<*, *, *, *, *, *>,
                        composer,
                        920125488,
                    )
                }
            }
        }
        return Unit
    }
}
