/*
 * Emits one lazy-list item for a match made of two blocks, home then away, each holding an image
 * and a caption. Both blocks read the same Ref holder, so the item shows whatever Match2 is in
 * matchHolder.element when it composes. An image comes from the club's phone field when that club
 * is present, and otherwise from a jersey drawable chosen by countryCode. Captions come from the
 * match's stadium field for home and competition field for away, each with a generic string as
 * fallback. The outer row and both blocks repeat the same node-building sequence and are closed by
 * composer.D() calls in reverse order.
 */
package app.sharing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.a2_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.f0_2
import androidx.compose.material3.o
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*
import app.card.Match2
import kotlin.jvm.internal.Ref
import nl.lanlano.whistle.R

/**
 * Lazy list item showing the home and away club logos (or a jersey icon when a club is missing)
 * together with the team names.
 */
class MatchTeamsItem(
    val matchHolder: Ref.ObjectRef<Match2>,
    val countryCode: String
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Only when the bits masked by 0x11 equal exactly 16 and composer.y() is true does
        // composer.e() run alone with nothing below emitted; for example changed = 0x10 qualifies,
        // while 0x11 or 0x01 does not.
        if ((changed and 0x11) == 16 && composer.y()) {
            composer.e()
        } else {
            // companion is the base modifier reused for the row, both blocks, every image chain
            // and both caption modifiers.
            val companion = androidx.compose.ui.k_2.V
            val rowModifier = androidx.compose.foundation.layout.b_2.p(
                androidx.compose.foundation.layout.Y_2.e(companion, 1f), 0f, 16f, 0f, 0f, 13
            )
            val rowPolicy = androidx.compose.foundation.layout.V_2.b(
                androidx.compose.foundation.layout.k_2.a,
                androidx.compose.ui.b_2.j,
                composer,
                0
            )
            // The hash and locals are captured before the F/x/n sequence and applied afterwards
            // through the K0.h setters fetched below.
            val rowHash = composer.z()
            val rowLocals = composer.o()
            val rowMaterialized = l0.d.c(composer, rowModifier)
            val constructor = K0.h.b
            // If composer.F() returns null, Z.e.A() is called and a NullPointerException is
            // thrown, so nothing past this point runs; the same guard repeats for each block.
            if (composer.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            composer.x()
            // composer.n() picks the branch: when true, composer.I is given constructor, and
            // otherwise composer.p() runs; the same test later decides whether the key hash is
            // written.
            if (composer.n()) {
                composer.I(constructor)
            } else {
                composer.p()
            }
            // The four setters read from K0.h here are reused unchanged by both blocks, so each is
            // read once per invocation.
            val setMeasurePolicy = K0.h.e
            Z.e.M(composer, rowPolicy, setMeasurePolicy)
            val setLocals = K0.h.d
            Z.e.M(composer, rowLocals, setLocals)
            val setCompositeKeyHash = K0.h.f
            // The hash is written when composer.n() is true or composer.g() returns a different
            // value; a stored 42 against a current 42 skips the write, and 42 against 7 performs
            // it.
            if (composer.n() || composer.g() != rowHash) {
                x.a_2.p(rowHash, composer, rowHash, setCompositeKeyHash)
            }
            val setModifier = K0.h.c
            Z.e.M(composer, rowMaterialized, setModifier)
            // rowScope comes from a static field, not from a parameter, and both blocks call its
            // a() with companion and 1f, so the two are treated alike.
            val rowScope = androidx.compose.foundation.layout.X_2.a

            // Home column
            val homeModifier = rowScope.a(companion, 1f)
            val centerHorizontally = androidx.compose.ui.b_2.n
            val top = androidx.compose.foundation.layout.k_2.c
            // Home and away use the same top and centerHorizontally values and the flag 48; an
            // alignment change to one block must be copied to the other to keep them matching.
            val homePolicy = androidx.compose.foundation.layout.u_2.a(top, centerHorizontally, composer, 48)
            val homeHash = composer.z()
            val homeLocals = composer.o()
            val homeMaterialized = l0.d.c(composer, homeModifier)
            if (composer.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            composer.x()
            if (composer.n()) {
                composer.I(constructor)
            } else {
                composer.p()
            }
            Z.e.M(composer, homePolicy, setMeasurePolicy)
            Z.e.M(composer, homeLocals, setLocals)
            if (composer.n() || composer.g() != homeHash) {
                x.a_2.p(homeHash, composer, homeHash, setCompositeKeyHash)
            }
            Z.e.M(composer, homeMaterialized, setModifier)
            // When a home club exists, its phone field goes as the first argument to i2.n_2.b with
            // the home logo description; the chain uses 116f, color s0.t_2.e, L.e.a(10) and 4f.
            val homeClub = matchHolder.element.homeTeam
            if (homeClub != null) {
                composer.H(1337871728)
                val club = matchHolder.element.homeTeam!!
                i2.n_2.b(
                    club.phone,
                    u3.c_2.J(R.string.generic_home_club_logo_description, composer),
                    androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.b_2.d(
                                androidx.compose.foundation.layout.Y_2.q(companion, 116f)
                            ),
                            s0.t_2.e,
                            L.e.a(10)
                        ),
                        4f
                    ),
                    composer, 0, 4088
                )
                composer.v()
            } else {
                // Without a home club a drawable is used instead; countryCode must equal "NL"
                // exactly to get ic_jersey_thuis, so "nl" or "BE" both give ic_jersey_home.
                composer.H(1338415871)
                val painter = t3.c_2.C(
                    if (countryCode == "NL") R.drawable.ic_jersey_thuis else R.drawable.ic_jersey_home,
                    0,
                    composer
                )
                val contentDescription = u3.c_2.J(R.string.generic_home_club_logo_description, composer)
                // The fallback icon takes tint s0.t_2.b, and its chain ends in 2f where the logo
                // branch uses 4f; the chain is otherwise the same.
                val tint = s0.t_2.b
                a2_2.a(
                    painter,
                    contentDescription,
                    androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.b_2.d(
                                androidx.compose.foundation.layout.Y_2.q(companion, 116f)
                            ),
                            s0.t_2.e,
                            L.e.a(10)
                        ),
                        2f
                    ),
                    tint, composer, 3072, 0
                )
                composer.v()
            }
            composer.H(1705764869)
            // The home caption is taken from the match's stadium field, not from homeTeam; a null
            // or zero-length stadium shows the generic_home_team string instead.
            val homeName = matchHolder.element.stadium
            val homeText = if (!homeName.isNullOrEmpty()) {
                matchHolder.element.stadium!!
            } else {
                u3.c_2.J(R.string.generic_home_team, composer)
            }
            composer.v()
            val colorSchemeLocal = f0_2.a
            val fontWeight = V0.v_2.e0
            // The style is built from the value composer.E returns for colorSchemeLocal, cast to
            // d0_2; a value of any other type makes the cast throw ClassCastException.
            val homeStyle = androidx.compose.ui.text.J_2(
                (composer.E(colorSchemeLocal) as d0_2).o,
                t3.c_2.t(26), fontWeight, null, null, 0L, 0, 0L, null, null, 0, 16777208
            )
            val fillWidth = androidx.compose.foundation.layout.Y_2.e(companion, 1f)
            // spacing (2f) is shared: it is the second padding value for both captions and the
            // last chain argument of the away fallback icon, so changing it affects all three.
            val spacing = 2f
            G5_2.b(
                homeText,
                androidx.compose.foundation.layout.b_2.p(fillWidth, 0f, spacing, 0f, 0f, 13),
                0L, 0L, null, null, null, 0L, b1.i_2(3), 0L, 0, false, 0, 0, null, homeStyle,
                composer, 48, 0, 65020
            )
            // Ends the home block; the away block that follows repeats the same build sequence
            // with its own policy, hash and locals.
            composer.D()

            // Away column
            val awayModifier = rowScope.a(companion, 1f)
            val awayPolicy = androidx.compose.foundation.layout.u_2.a(top, centerHorizontally, composer, 48)
            val awayHash = composer.z()
            val awayLocals = composer.o()
            val awayMaterialized = l0.d.c(composer, awayModifier)
            if (composer.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            composer.x()
            if (composer.n()) {
                composer.I(constructor)
            } else {
                composer.p()
            }
            Z.e.M(composer, awayPolicy, setMeasurePolicy)
            Z.e.M(composer, awayLocals, setLocals)
            if (composer.n() || composer.g() != awayHash) {
                x.a_2.p(awayHash, composer, awayHash, setCompositeKeyHash)
            }
            Z.e.M(composer, awayMaterialized, setModifier)
            // The away branch mirrors the home one with awayTeam, the away logo description and
            // the same 116f and 4f chain.
            if (matchHolder.element.awayTeam != null) {
                composer.H(1090139481)
                val club = matchHolder.element.awayTeam!!
                i2.n_2.b(
                    club.phone,
                    u3.c_2.J(R.string.generic_away_club_logo_description, composer),
                    androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.b_2.d(
                                androidx.compose.foundation.layout.Y_2.q(companion, 116f)
                            ),
                            s0.t_2.e,
                            L.e.a(10)
                        ),
                        4f
                    ),
                    composer, 0, 4088
                )
                composer.v()
            } else {
                composer.H(1090683562)
                // As for home, only exactly "NL" picks ic_jersey_uit; every other code gets
                // ic_jersey_away.
                val painter = t3.c_2.C(
                    if (countryCode == "NL") R.drawable.ic_jersey_uit else R.drawable.ic_jersey_away,
                    0,
                    composer
                )
                val contentDescription = u3.c_2.J(R.string.generic_away_club_logo_description, composer)
                val tint = s0.t_2.b
                a2_2.a(
                    painter,
                    contentDescription,
                    androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.b_2.d(
                                androidx.compose.foundation.layout.Y_2.q(companion, 116f)
                            ),
                            s0.t_2.e,
                            L.e.a(10)
                        ),
                        spacing
                    ),
                    tint, composer, 3072, 0
                )
                composer.v()
            }
            composer.H(-657531150)
            // The away caption comes from the competition field, with generic_away_team as
            // fallback when it is null or zero-length.
            val awayName = matchHolder.element.competition
            val awayText = if (!awayName.isNullOrEmpty()) {
                matchHolder.element.competition!!
            } else {
                u3.c_2.J(R.string.generic_away_team, composer)
            }
            composer.v()
            val awayStyle = androidx.compose.ui.text.J_2(
                (composer.E(colorSchemeLocal) as d0_2).o,
                t3.c_2.t(26), fontWeight, null, null, 0L, 0, 0L, null, null, 0, 16777208
            )
            G5_2.b(
                awayText,
                androidx.compose.foundation.layout.b_2.p(
                    androidx.compose.foundation.layout.Y_2.e(companion, 1f), 0f, spacing, 0f, 0f, 13
                ),
                0L, 0L, null, null, null, 0L, b1.i_2(3), 0L, 0, false, 0, 0, null, awayStyle,
                composer, 48, 0, 65020
            )
            // The first D() ends the away block and the second ends the outer row, matching the
            // three build sequences opened above.
            composer.D()
            composer.D()
        }
    }
}
