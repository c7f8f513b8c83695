/*
 * Supplies composable content as one Function3 whose kind picks the layout, taking a scope, the
 * Composer and an Int of change flags on each call. Kind 0 draws three e3_2.b items for the
 * "match", "cards" and "sharinglinking" routes, each told whether argument equals its route and
 * given a remembered ExplainerSkipAction bound to the NavHostController in state. Kind 1 shows a
 * title and a value as two texts, kind 2 shows a hybrid GoogleMap, and any other kind shows
 * CardFoulsSection with argument and state as its view models. Each kind first tests its flag bits
 * together with composer.y and, on a match, only calls composer.e.
 */
package app.navigation

import androidx.compose.material3.o
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import androidx.compose.runtime.Composable
import app.match.ui.StatLabelOrHeatmap
import androidx.navigation.NavHostController
import app.sharing.CardFoulsSection
import app.match.ui.composeIn
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.e3_2
import androidx.compose.material3.G5_2
import androidx.compose.material3.f0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.Modifier
import nl.lanlano.whistle.R

/**
 * argument and state are untyped and each kind casts them: route String and NavHostController for
 * 0, value String and the title's format argument for 1, camera position state and an ObjectRef
 * for 2, AuthViewModel and MatchViewModel otherwise.
 */
class ScreenContentLambda(
    val kind: Int,
    val argument: Any?,
    val state: Any?
) :
    Function3<Any?, Any?, Any?, Any> {
    /**
     * Builds kind 1, taking state first and the value text second, the reverse of the primary
     * constructor's order.
     */
    constructor(state: Any?, argument: String) : this(1, argument, state)

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        // Read once up front; kinds 1 and 2 start their modifiers from it.
        val modifierCompanion = androidx.compose.ui.k_2.V
        when (kind) {
            0 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                var changedInt = (p3 as Number).toInt()
                // When bits 0x6 are clear, 4 or 2 is or-ed in depending on composer.G(rowScope);
                // starting from 0 with G true, the flags become 4.
                if ((changedInt and 6) == 0) {
                    changedInt = changedInt or if (composer.G(rowScope)) 4 else 2
                }
                // Bits 0x13 equal to 18 means 0x10 and 0x2 set with 0x1 clear; flags 0x12 with
                // composer.y true take this branch.
                if ((changedInt and 0x13) == 18 && composer.y()) {
                    composer.e()
                } else {
                    val route = argument as String
                    // Keeps bits 0xe of the flags and adds 0x180c00; for flags 0x12 this gives
                    // 0x180c02, passed as the last argument of each item call below.
                    val itemChanged = changedInt and 0xe or 0x180c00
                    val empty = Z.l_2.a

                    val condition = route == "match"
                    // Each item's block is bracketed by composer.H with the same key and
                    // composer.v.
                    composer.H(-1633490746)
                    val navController = state as NavHostController
                    // A new action is built and handed to composer.w when
                    // composer.changed(condition) or composer.l(navController) returns true, or
                    // when composer.g returns the Z.l_2.a value; otherwise the value from
                    // composer.g is reused.
                    val invalid = composer.changed(condition) or composer.l(navController)
                    var rememberedValue = composer.g()
                    if (invalid || rememberedValue === empty) {
                        // The last argument, 0, 1 or 2, is the only thing that distinguishes the
                        // three actions built here.
                        rememberedValue = ExplainerSkipAction(condition, navController, 0)
                        composer.w(rememberedValue)
                    }
                    val onClick = rememberedValue as Function0<*>
                    composer.v()
                    e3_2.b(
                        rowScope, condition, onClick, ElevationTokens.matchIconCopyLambda, null, false,
                        ElevationTokens.matchLabelLambda, false, null, composer, itemChanged
                    )

                    val cardsCondition = route == "cards"
                    composer.H(-1633490746)
                    val cardsInvalid = composer.changed(cardsCondition) or composer.l(navController)
                    var cardsRemembered = composer.g()
                    if (cardsInvalid || cardsRemembered === empty) {
                        cardsRemembered = ExplainerSkipAction(cardsCondition, navController, 1)
                        composer.w(cardsRemembered)
                    }
                    val cardsOnClick = cardsRemembered as Function0<*>
                    composer.v()
                    e3_2.b(
                        rowScope, cardsCondition, cardsOnClick, ElevationTokens.cardsIconCopyLambda, null, false,
                        ElevationTokens.cardsLabelLambda, false, null, composer, itemChanged
                    )

                    val sharingCondition = route == "sharinglinking"
                    composer.H(-1633490746)
                    val sharingInvalid = composer.changed(sharingCondition) or composer.l(navController)
                    var sharingRemembered = composer.g()
                    if (sharingInvalid || sharingRemembered === empty) {
                        sharingRemembered = ExplainerSkipAction(sharingCondition, navController, 2)
                        composer.w(sharingRemembered)
                    }
                    val sharingOnClick = sharingRemembered as Function0<*>
                    composer.v()
                    e3_2.b(
                        rowScope, sharingCondition, sharingOnClick, ElevationTokens.linkshareIconCopyLambda, null, false,
                        ElevationTokens.linkshareLabelLambda, false, null, composer, itemChanged
                    )
                }
            }

            1 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changedInt = (p3 as Number).toInt()
                // Same test for kinds 1, 2 and the fallback: bits 0x11 equal to 16, so 0x10 set
                // and 0x1 clear, together with composer.y.
                if ((changedInt and 0x11) == 16 && composer.y()) {
                    composer.e()
                } else {
                    // The title is the period-title string resource with state as its single
                    // format argument.
                    val title = u3.c_2.K(
                        R.string.mobile_historydetails_time_periods_period_title,
                        arrayOf(state),
                        composer
                    )
                    val colorSchemeLocal = f0_2.a
                    // Both text styles take their colour from field o of the d0_2 read through
                    // composer.E(f0_2.a) and their size from t3.c_2.t(20); the value style differs
                    // by the 6 in its seventh argument and by its final mask.
                    val titleStyle = androidx.compose.ui.text.J_2(
                        (composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).o,
                        t3.c_2.t(20), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
                    )
                    // Title and value both go to G5_2.b with the same Y_2.e(modifierCompanion,
                    // 1.0f) modifier and flags 48.
                    G5_2.b(
                        title, androidx.compose.foundation.layout.Y_2.e(modifierCompanion, 1.0f), 0L, 0L, null, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532
                    )
                    val valueStyle = androidx.compose.ui.text.J_2(
                        (composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).o,
                        t3.c_2.t(20), null, null, null, 0L, 6, 0L, null, null, 0, 16744444
                    )
                    val modifier: Modifier = androidx.compose.foundation.layout.Y_2.e(modifierCompanion, 1.0f)
                    G5_2.b(
                        argument as String, modifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        valueStyle, composer, 48, 0, 65532
                    )
                }
            }

            2 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.y()) {
                    composer.e()
                } else {
                    // The map's modifier stacks Y_2.e with 1.0f, Y_2.g with 400f and b_2.o with 0,
                    // 8 and 1, in that order.
                    val modifier: Modifier = androidx.compose.foundation.layout.b_2.o(
                        androidx.compose.foundation.layout.Y_2.g(
                            androidx.compose.foundation.layout.Y_2.e(modifierCompanion, 1.0f), 400f
                        ), 0.0f, 8f, 1
                    )
                    // Buildings are turned off and the hybrid map type is used; MapUiSettings
                    // keeps all its defaults.
                    val mapProperties = com.google.maps.android.compose.MapProperties(
                        isBuildingEnabled = false,
                        mapType = com.google.maps.android.compose.MapType.HYBRID
                    )
                    val uiSettings = com.google.maps.android.compose.MapUiSettings()
                    // The map's content comes from h0.f_2.b with a fixed key and a kind 1
                    // StatLabelOrHeatmap over the ObjectRef in state.
                    val content = h0.f_2.b(
                        -1953462592,
                        StatLabelOrHeatmap(1, state as kotlin.jvm.internal.Ref.ObjectRef<Any?>),
                        composer
                    )
                    // Reads the static field so that the map state class is initialised first.
                    com.google.maps.android.compose.CameraPositionState.Saver
                    // GoogleMap with the modifier, camera state, properties, UI settings and content;
                    // every other parameter takes its default.
                    val map: @Composable () -> Unit = {
                        com.google.maps.android.compose.GoogleMap(
                            modifier = modifier, cameraPositionState = argument as com.google.maps.android.compose.h,
                            properties = mapProperties, uiSettings = uiSettings,
                            content = content as @Composable () -> Unit
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    (map as (Composer, Int) -> Unit).invoke(composer, 6)
                }
            }

            else -> {
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x11) == 16 && composer.y()) {
                    composer.e()
                } else {
                    // The fallback shows CardFoulsSection with an empty string and true, after
                    // casting argument to AuthViewModel and state to MatchViewModel.
                    composeIn(composer) { CardFoulsSection("", true, argument as AuthViewModel, state as MatchViewModel) }
                }
            }
        }
        // Every kind, including the branches that only call composer.e, returns Unit.
        return Unit
    }
}
