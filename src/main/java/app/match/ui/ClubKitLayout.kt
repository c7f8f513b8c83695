/*
 * Builds a match screen's team area as a composable lambda, choosing between one full-width column
 * and a row of two columns by the device orientation. Every node is built with the same steps: a
 * measure policy, the key hash and locals read from the composer, a materialized modifier, then
 * the NodeOps setters handed to Z.e.M and KeyHashUpdater. The header is either built inline, as a
 * logo or jersey image followed by the home or away name, or comes from MatchSections.teamHeader
 * when showCrest is true. The remaining MatchSections calls receive the constructor's state
 * holders unchanged in both layouts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.match.ui

import androidx.compose.runtime.invalidApplier
import android.content.Context
import android.content.res.Configuration
import androidx.compose.material3.G5_2
import androidx.compose.material3.a2_2
import androidx.compose.material3.q
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import app.card.Match2
import app.card.MatchDetails
import app.card.NamedItem
import colors.AppColors
import images.ClubLogoImage
import keyhash.KeyHashUpdater
import modifiers.ModifierMaterializer
import nl.lanlano.whistle.R
import shapes.CornerShapes
import uinode.NodeOps

/**
 * Holds every value invoke reads. configuration picks the layout. showCrest, kitTeam, countryCode
 * and isHome steer the header, and homeName and awayName supply its text. homeTeam and
 * secondaryTeam go only to teamHeader, and the MutableIntState and MutableState holders are passed
 * through to the MatchSections calls.
 */
class ClubKitLayout(
    val configuration: Configuration,
    val showCrest: Boolean,
    val kitTeam: MatchDetails?,
    val countryCode: String,
    val isHome: Boolean,
    val homeName: String,
    val awayName: String,
    val tabIndexState: MutableIntState,
    val context: Context,
    val homeTeam: MatchDetails?,
    val secondaryTeam: MatchDetails?,
    val matchState: MutableState<FullMatchDetails?>,
    val teamState: MutableState<String>,
    val selectedTeam: Match2,
    val selectedIndexState: MutableIntState,
    val scoreState: MutableState<Map<String, String>?>,
    val statsState: MutableState<Map<String, Map<String, NamedItem>>?>,
) : Function2<Composer, Int, Unit> {
    /**
     * Every composer.H opened on a branch is matched by a composer.v on that same branch. The
     * portrait branch returns before any landscape code runs, so one call never emits both
     * layouts.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed are exactly 2 and composer.y() returns true,
        // composer.e() is called and nothing else is emitted. A changed value of 0 or 3 always
        // goes on to build the layout.
        if ((changed and 3) == 2 && composer.y()) {
            composer.e()
            return
        }
        // Both branches share these values. rowAlignment goes to each inline header row,
        // columnAlignment to every column, and base starts every modifier except the landscape
        // row's.
        val rowAlignment = androidx.compose.ui.b_2.k
        val columnAlignment = androidx.compose.ui.b_2.m
        val base = androidx.compose.ui.k_2.V
        // Any orientation other than ORIENTATION_PORTRAIT, including landscape and
        // ORIENTATION_UNDEFINED, takes the two-column layout further down.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            composer.H(-2079205977)
            // Portrait: one full-width column with the header and every section below it
            val columnModifier = androidx.compose.foundation.layout.Y_2.e(base, 1.0f)
            // Uses arrangement k_2.c, the same one the landscape columns get through
            // topArrangement, so a column's children are arranged alike in both layouts.
            val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                androidx.compose.foundation.layout.k_2.c, columnAlignment, composer, 0,
            )
            // The key hash and locals are read before the node is opened, and the hash is compared
            // again afterwards to decide whether KeyHashUpdater must run.
            val columnKeyHash = composer.z()
            val columnLocals = composer.o()
            val columnNodeModifier = ModifierMaterializer.materialize(composer, columnModifier)
            // The same factory, and the four NodeOps setters fetched below, are reused for the
            // nested header row.
            val factory = NodeOps.factory
            // When composer.F() returns null, invalidApplier() is called and a
            // NullPointerException is thrown, so nothing after this point runs. Every node block
            // below repeats this guard.
            if (composer.F() == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.x()
            // composer.n() chooses between composer.I(factory) and composer.p(). The same test
            // also forces the key hash update a few lines down, so both decisions agree for a
            // given node.
            if (composer.n()) {
                composer.I(factory)
            } else {
                composer.p()
            }
            // The setters are applied in a fixed order: measure policy, locals, key hash,
            // modifier. Every other node in this method repeats that order, so a new node should
            // copy the whole block.
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            Z.e.M(composer, columnPolicy, setMeasurePolicy)
            val setLocals = NodeOps.setLocals
            Z.e.M(composer, columnLocals, setLocals)
            val setKeyHash = NodeOps.setKeyHash
            // The update runs when composer.n() is true or when composer.g() differs from the hash
            // read from composer.z() above. It is skipped when the two hashes match.
            if (composer.n() || composer.g() != columnKeyHash) {
                KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            Z.e.M(composer, columnNodeModifier, setModifier)
            // With showCrest false the header is built inline. With true it is delegated to
            // MatchSections.teamHeader, which gets true as its flag here and false in the
            // landscape branch.
            if (!showCrest) {
                composer.H(-2071308928)
                // Row with the club logo (or a jersey icon) and the team name
                val headerModifier = androidx.compose.foundation.layout.b_2.p(base, 0.0f, 0.0f, 0.0f, 8f, 7)
                // The 48 passed with rowAlignment is the same value the landscape header row uses,
                // so both inline headers get an identical row policy.
                val headerPolicy = androidx.compose.foundation.layout.V_2.b(
                    androidx.compose.foundation.layout.k_2.a, rowAlignment, composer, 48,
                )
                val headerKeyHash = composer.z()
                val headerLocals = composer.o()
                val headerNodeModifier = ModifierMaterializer.materialize(composer, headerModifier)
                if (composer.F() == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.x()
                if (composer.n()) {
                    composer.I(factory)
                } else {
                    composer.p()
                }
                Z.e.M(composer, headerPolicy, setMeasurePolicy)
                Z.e.M(composer, headerLocals, setLocals)
                if (composer.n() || composer.g() != headerKeyHash) {
                    KeyHashUpdater.update(headerKeyHash, composer, headerKeyHash, setKeyHash)
                }
                Z.e.M(composer, headerNodeModifier, setModifier)
                // A non-null kitTeam shows its logoUrl through ClubLogoImage, and a null one falls
                // back to a tinted jersey drawable. Both sit in the same 36f, crestBackground,
                // rounded(10) wrapper and differ only in the 4f versus 2f passed last to b_2.m.
                if (kitTeam != null) {
                    composer.H(428169841)
                    ClubLogoImage.render(
                        kitTeam.logoUrl,
                        u3.c_2.J(R.string.generic_away_club_logo_description, composer),
                        androidx.compose.foundation.layout.b_2.m(
                            androidx.compose.foundation.a_2.a(
                                androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.Y_2.q(base, 36f)),
                                AppColors.crestBackground,
                                CornerShapes.rounded(10),
                            ),
                            4f,
                        ),
                        composer, 0, 4088,
                    )
                    composer.v()
                } else {
                    composer.H(428781657)
                    // The drawable depends on an exact, case-sensitive match of countryCode with
                    // "NL". For example, "NL" with isHome false gives ic_jersey_uit, while "nl" or
                    // "BE" with isHome true gives ic_jersey_home.
                    val jersey = t3.c_2.C(
                        if (countryCode == "NL") {
                            if (isHome) R.drawable.ic_jersey_thuis else R.drawable.ic_jersey_uit
                        } else {
                            if (isHome) R.drawable.ic_jersey_home else R.drawable.ic_jersey_away
                        },
                        0, composer,
                    )
                    val description = u3.c_2.J(R.string.generic_away_club_logo_description, composer)
                    val tint = AppColors.jerseyTint
                    // Unlike the logo branch, this image is drawn with AppColors.jerseyTint. The
                    // description is the same string resource the logo branch uses.
                    a2_2.a(
                        jersey, description,
                        androidx.compose.foundation.layout.b_2.m(
                            androidx.compose.foundation.a_2.a(
                                androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.Y_2.q(base, 36f)),
                                AppColors.crestBackground,
                                CornerShapes.rounded(10),
                            ),
                            2f,
                        ),
                        tint, composer, 3072, 0,
                    )
                    composer.v()
                }
                // The text follows isHome, not kitTeam: a null kitTeam with isHome false shows
                // awayName beside the away jersey.
                val name = if (isHome) homeName else awayName
                // The style combines field q of the d0_2 value returned by composer.E for f0_2.a
                // with t3.c_2.t(18). TeamNameLabel and StatLabelOrHeatmap pass the same
                // t3.c_2.t(18) but 0L in that first slot.
                val nameStyle = androidx.compose.ui.text.J_2(
                    (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).q,
                    t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212,
                )
                // The name's modifier starts from a fresh Y_2.e(base, 1.0f) with 4f in the first
                // slot, independent of the header row's own modifier.
                G5_2.b(
                    name,
                    androidx.compose.foundation.layout.b_2.p(
                        androidx.compose.foundation.layout.Y_2.e(base, 1.0f), 4f, 0.0f, 0.0f, 0.0f, 14,
                    ),
                    0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, nameStyle,
                    composer, 48, 0, 65532,
                )
                // Each node block in this method is followed by exactly one composer.D(). This one
                // belongs to the header row and comes before the section calls, so two D calls run
                // in portrait with the inline header and one without it.
                composer.D()
                composer.v()
            } else {
                composer.H(-2069013347)
                // homeTeam and secondaryTeam are read only in the two teamHeader calls, so with
                // showCrest false they have no effect on the output.
                MatchSections.teamHeader(
                    tabIndexState, context, homeTeam, countryCode, homeName, secondaryTeam, awayName, true, composer,
                )
                composer.v()
            }
            // All four MatchSections pieces are called once in each orientation, so a section
            // added here also needs a place in one of the landscape columns.
            MatchSections.teamPicker(matchState, teamState, selectedTeam, selectedIndexState, composer)
            MatchSections.scoreError(scoreState, context, composer)
            MatchSections.statsPanel(statsState, composer)
            composer.D()
            composer.v()
            return
        }
        composer.H(-2076408351)
        // Landscape: a row with two equally weighted columns
        val rowModifier = androidx.compose.foundation.layout.Y_2.p(400f, 500f)
        val startArrangement = androidx.compose.foundation.layout.k_2.a
        // The row uses startArrangement, k_2.a, which the header rows also use, together with
        // b_2.j, an alignment no column or header uses.
        val rowPolicy = androidx.compose.foundation.layout.V_2.b(
            startArrangement, androidx.compose.ui.b_2.j, composer, 0,
        )
        val rowKeyHash = composer.z()
        val rowLocals = composer.o()
        val rowNodeModifier = ModifierMaterializer.materialize(composer, rowModifier)
        // factory and the setters are fetched again in this branch, then shared by the row, both
        // columns and the inline header.
        val factory = NodeOps.factory
        if (composer.F() == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.x()
        if (composer.n()) {
            composer.I(factory)
        } else {
            composer.p()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        Z.e.M(composer, rowPolicy, setMeasurePolicy)
        val setLocals = NodeOps.setLocals
        Z.e.M(composer, rowLocals, setLocals)
        val setKeyHash = NodeOps.setKeyHash
        if (composer.n() || composer.g() != rowKeyHash) {
            KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = NodeOps.setModifier
        Z.e.M(composer, rowNodeModifier, setModifier)
        // rowScope, fullWidth and gap are shared by the two columns. gap is 8f, the same value the
        // portrait header passes as a literal.
        val rowScope = androidx.compose.foundation.layout.X_2.a
        val fullWidth = androidx.compose.foundation.layout.Y_2.e(base, 1.0f)
        val gap = 8f
        // Left column: header and score errors
        val leftModifier = rowScope.a(
            androidx.compose.foundation.layout.b_2.p(fullWidth, 0.0f, 0.0f, gap, 0.0f, 11),
            1.0f,
        )
        val topArrangement = androidx.compose.foundation.layout.k_2.c
        // leftPolicy and rightPolicy are built separately from the same topArrangement and
        // columnAlignment, each with its own key hash and locals read just before its node.
        val leftPolicy = androidx.compose.foundation.layout.u_2.a(topArrangement, columnAlignment, composer, 0)
        val leftKeyHash = composer.z()
        val leftLocals = composer.o()
        val leftNodeModifier = ModifierMaterializer.materialize(composer, leftModifier)
        if (composer.F() == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.x()
        if (composer.n()) {
            composer.I(factory)
        } else {
            composer.p()
        }
        Z.e.M(composer, leftPolicy, setMeasurePolicy)
        Z.e.M(composer, leftLocals, setLocals)
        if (composer.n() || composer.g() != leftKeyHash) {
            KeyHashUpdater.update(leftKeyHash, composer, leftKeyHash, setKeyHash)
        }
        Z.e.M(composer, leftNodeModifier, setModifier)
        // This header block matches the portrait one except for its group keys and the gap
        // variable, so changes to the inline header have to be made in both places.
        if (!showCrest) {
            composer.H(890693420)
            // Row with the club logo (or a jersey icon) and the team name
            val headerModifier = androidx.compose.foundation.layout.b_2.p(base, 0.0f, 0.0f, 0.0f, gap, 7)
            val headerPolicy = androidx.compose.foundation.layout.V_2.b(startArrangement, rowAlignment, composer, 48)
            val headerKeyHash = composer.z()
            val headerLocals = composer.o()
            val headerNodeModifier = ModifierMaterializer.materialize(composer, headerModifier)
            if (composer.F() == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.x()
            if (composer.n()) {
                composer.I(factory)
            } else {
                composer.p()
            }
            Z.e.M(composer, headerPolicy, setMeasurePolicy)
            Z.e.M(composer, headerLocals, setLocals)
            if (composer.n() || composer.g() != headerKeyHash) {
                KeyHashUpdater.update(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            Z.e.M(composer, headerNodeModifier, setModifier)
            if (kitTeam != null) {
                composer.H(-1730598532)
                ClubLogoImage.render(
                    kitTeam.logoUrl,
                    u3.c_2.J(R.string.generic_away_club_logo_description, composer),
                    androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.Y_2.q(base, 36f)),
                            AppColors.crestBackground,
                            CornerShapes.rounded(10),
                        ),
                        4f,
                    ),
                    composer, 0, 4088,
                )
                composer.v()
            } else {
                composer.H(-1729946912)
                // Same choice as in portrait: "NL" with isHome true gives ic_jersey_thuis, and any
                // other code with isHome false gives ic_jersey_away.
                val jersey = t3.c_2.C(
                    if (countryCode == "NL") {
                        if (isHome) R.drawable.ic_jersey_thuis else R.drawable.ic_jersey_uit
                    } else {
                        if (isHome) R.drawable.ic_jersey_home else R.drawable.ic_jersey_away
                    },
                    0, composer,
                )
                val description = u3.c_2.J(R.string.generic_away_club_logo_description, composer)
                val tint = AppColors.jerseyTint
                a2_2.a(
                    jersey, description,
                    androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.Y_2.q(base, 36f)),
                            AppColors.crestBackground,
                            CornerShapes.rounded(10),
                        ),
                        2f,
                    ),
                    tint, composer, 3072, 0,
                )
                composer.v()
            }
            val name = if (isHome) homeName else awayName
            val nameStyle = androidx.compose.ui.text.J_2(
                (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).q,
                t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212,
            )
            G5_2.b(
                name,
                androidx.compose.foundation.layout.b_2.p(
                    androidx.compose.foundation.layout.Y_2.e(base, 1.0f), 4f, 0.0f, 0.0f, 0.0f, 14,
                ),
                0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, nameStyle,
                composer, 48, 0, 65532,
            )
            composer.D()
            composer.v()
        } else {
            composer.H(893703303)
            // false is the only argument that differs from the portrait teamHeader call.
            MatchSections.teamHeader(
                tabIndexState, context, homeTeam, countryCode, homeName, secondaryTeam, awayName, false, composer,
            )
            composer.v()
        }
        // In landscape the score error is emitted before the team picker, which reverses the
        // portrait order.
        MatchSections.scoreError(scoreState, context, composer)
        // This D follows the left column's block, and the right column's node is opened only after
        // it.
        composer.D()
        // Right column: team picker and stats
        val rightModifier = rowScope.a(
            androidx.compose.foundation.layout.b_2.p(
                androidx.compose.foundation.layout.Y_2.e(base, 1.0f), gap, 0.0f, 0.0f, 0.0f, 14,
            ),
            1.0f,
        )
        val rightPolicy = androidx.compose.foundation.layout.u_2.a(topArrangement, columnAlignment, composer, 0)
        val rightKeyHash = composer.z()
        val rightLocals = composer.o()
        val rightNodeModifier = ModifierMaterializer.materialize(composer, rightModifier)
        if (composer.F() == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.x()
        if (composer.n()) {
            composer.I(factory)
        } else {
            composer.p()
        }
        Z.e.M(composer, rightPolicy, setMeasurePolicy)
        Z.e.M(composer, rightLocals, setLocals)
        if (composer.n() || composer.g() != rightKeyHash) {
            KeyHashUpdater.update(rightKeyHash, composer, rightKeyHash, setKeyHash)
        }
        Z.e.M(composer, rightNodeModifier, setModifier)
        // teamPicker and statsPanel receive the same constructor values as in the portrait calls.
        MatchSections.teamPicker(matchState, teamState, selectedTeam, selectedIndexState, composer)
        MatchSections.statsPanel(statsState, composer)
        // These two D calls follow the right column and the outer row, the last of the four node
        // blocks in this branch. composer.v() matches the composer.H at the start of the landscape
        // branch.
        composer.D()
        composer.D()
        composer.v()
    }
}
