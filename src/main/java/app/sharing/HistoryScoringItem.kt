/*
 * Shows one scoring entry of a match history list as a lazy-list item. The invoke body reads
 * expandedState and the cardTypesEnabled flag of the view model held in viewModelRef, and from
 * them chooses which strings and lines to emit. The expanded form builds a single details line
 * from timeMillis, a period number and an optional signed amount. The collapsed form builds it
 * from durationMillis and adds a separate period line. When card types are disabled, a line with
 * the score type's name and signed amount follows, and an item that is not flagged ends with a row
 * holding a person icon and the scorer's label.
 */
package app.sharing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.o
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import app.card.Match2 as HistoryViewModel
import app.card.Score as ScoringEvent
import kotlin.jvm.functions.Function3
import nl.lanlano.whistle.R

/**
 * Holds a shared ObjectRef rather than the view model itself, so every read of the card-type flag
 * goes through element and is cast to HistoryViewModel at that point; scoringItem and
 * expandedState stay fixed for the instance.
 */
class HistoryScoringItem(
    val viewModelRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val scoringItem: ScoringEvent,
    val expandedState: MutableState<Boolean>) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * nI carries the integer flags passed with the call, and only its 0x11 bits are tested.
     */
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer,
        nI: Int
    ) {
        var scoringDetails: String

        // When the masked bits equal 16 and composer.y() returns true, the whole body is bypassed
        // through composer.e(), so no state is read and no string is built.
        if (((nI and 0x11) == 16) && composer.y()) {
            composer.e()
        } else {
            val expanded = expandedState.value

            if (expanded) {
                composer.H(-348007933)
                val getPeriodString: String =
                    HistoryViewModel.formatMinutesSeconds(scoringItem.timeMillis)
                // Period numbers are one-based: points 0 gives period 1, and points 2 gives period
                // 3.
                val periodNumber: Int = scoringItem.points + 1
                // The signed suffix appears only when card types are enabled: a flagged item with
                // amount 2 gives ": -2" and an unflagged one gives ": +2". With card types
                // disabled the suffix is empty, and the amount moves to the separate score line
                // further down.
                val scoringTeam: String = if ((viewModelRef.element as HistoryViewModel)
                        .cardTypesEnabled
                ) {
                    if (scoringItem.isFlagged) {
                        ": -" + scoringItem.scoreType.amount
                    } else {
                        ": +" + scoringItem.scoreType.amount
                    }
                } else {
                    ""
                }
                // The older resource receives three arguments: the formatted time, the period
                // number and the suffix.
                scoringDetails = u3.c_2.K(
                    R.string.mobile_historydetails_scoring_details_old,
                    arrayOf<Any>(
                        getPeriodString,
                        periodNumber,
                        scoringTeam
                    ), composer
                )
                composer.v()
            } else {
                composer.H(-347485986)
                // The collapsed form formats durationMillis, while the period line below formats
                // timeMillis, so the two lines of one item can show different times.
                val getPeriodString: String =
                    HistoryViewModel.formatMinutesSeconds(scoringItem.durationMillis)
                val scoringTeam: String = if ((viewModelRef.element as HistoryViewModel)
                        .cardTypesEnabled
                ) {
                    if (scoringItem.isFlagged) {
                        ": -" + scoringItem.scoreType.amount
                    } else {
                        ": +" + scoringItem.scoreType.amount
                    }
                } else {
                    ""
                }
                // Only two arguments are passed here; the period is left out because the collapsed
                // form prints it on its own line.
                scoringDetails = u3.c_2.K(
                    R.string.mobile_historydetails_scoring_details,
                    arrayOf<Any>(
                        getPeriodString,
                        scoringTeam
                    ), composer
                )
                composer.v()
            }

            val typographyLocal = androidx.compose.material3.f0_2.a
            val detailsStyle = androidx.compose.ui.text.J_2(
                (composer.E(typographyLocal) as androidx.compose.material3.d0_2).o,
                t3.c_2.t(20), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
            )
            // Every modifier chain in the item starts from baseModifier and first applies Y_2.e
            // with 1.0f.
            val baseModifier = androidx.compose.ui.k_2.V
            G5_2.b(
                scoringDetails,
                androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                detailsStyle,
                composer,
                48,
                0,
                65532
            )
            composer.H(1512836908)
            // expandedState is read again here instead of reusing expanded, and the period line is
            // emitted only while the item is collapsed.
            if (!expandedState.value) {
                val getPeriodString: String =
                    HistoryViewModel.formatMinutesSeconds(scoringItem.timeMillis)
                val periodNumber: Int = scoringItem.points + 1
                scoringDetails = u3.c_2.K(
                    R.string.mobile_historydetails_scoring_details_period,
                    arrayOf<Any>(
                        getPeriodString, periodNumber
                    ), composer
                )
                // The period and score lines share the same bold style, built with FontWeight.Bold
                // and a different last mask value than detailsStyle.
                val periodStyle = androidx.compose.ui.text.J_2(
                    (composer.E(typographyLocal) as androidx.compose.material3.d0_2).o,
                    t3.c_2.t(20), androidx.compose.ui.text.font.FontWeight.Bold, null, null, 0L, 5, 0L, null, null, 0, 16744440
                )
                G5_2.b(
                    scoringDetails,
                    androidx.compose.foundation.layout.b_2.p(
                        androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f),
                        16f,
                        0f,
                        0f, 0f, 14
                    ),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    periodStyle,
                    composer,
                    48,
                    0,
                    65532
                )
            }
            composer.v()

            composer.H(1512861944)
            // This line stands in for the suffix that the details string carries when card types
            // are enabled, so the amount appears once in either mode.
            if (!(viewModelRef.element as HistoryViewModel)
                    .cardTypesEnabled
            ) {
                val scoringTeam: String = if (scoringItem.isFlagged) {
                    scoringItem.scoreType.name + ": -" + scoringItem.scoreType.amount
                } else {
                    scoringItem.scoreType.name + ": +" + scoringItem.scoreType.amount
                }
                val scoreStyle = androidx.compose.ui.text.J_2(
                    (composer.E(typographyLocal) as androidx.compose.material3.d0_2).o,
                    t3.c_2.t(20), androidx.compose.ui.text.font.FontWeight.Bold, null, null, 0L, 5, 0L, null, null, 0, 16744440
                )
                // The outer padding call gets 8f as its fourth value for flagged items and 0f
                // otherwise. A flagged item ends with this line, while an unflagged one continues
                // to the player row.
                G5_2.b(
                    scoringTeam,
                    androidx.compose.foundation.layout.b_2.p(
                        androidx.compose.foundation.layout.b_2.p(
                            androidx.compose.foundation.layout.Y_2.e(
                                baseModifier,
                                1.0f
                            ),
                            16f,
                            0f,
                            0f,
                            0f,
                            14
                        ),
                        0f, 0f, 0f, if (scoringItem.isFlagged) 8f else 0f, 7
                    ),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    scoreStyle,
                    composer,
                    0,
                    0,
                    65532
                )
            }
            composer.v()

            // Only unflagged items show who scored.
            if (!scoringItem.isFlagged) {
                // Row with a person icon followed by the player's name
                val paddedModifier = androidx.compose.foundation.layout.b_2.p(
                    androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f), 16f, 0f, 0f, 0f, 14
                )
                val rowModifier = androidx.compose.foundation.layout.b_2.p(paddedModifier, 0f, 0f, 0f, 8f, 7)
                val rowPolicy = androidx.compose.foundation.layout.V_2.b(
                    androidx.compose.foundation.layout.k_2.a,
                    androidx.compose.ui.b_2.k, composer, 48
                )
                val keyHash = composer.z()
                val localMap = composer.o()
                val materialized = l0.d.c(composer, rowModifier)
                val factory = K0.h.b
                // If composer.F() returns null, Z.e.A() is called and a NullPointerException is
                // thrown, so the row is never built in that case.
                if (composer.F() == null) {
                    Z.e.A()
                    throw NullPointerException()
                }
                composer.x()
                if (composer.n()) {
                    composer.I(factory)
                } else {
                    composer.p()
                }
                Z.e.M(composer, rowPolicy, K0.h.e)
                Z.e.M(composer, localMap, K0.h.d)
                val setKeyHash = K0.h.f
                // x.a_2.p runs with keyHash when composer.n() is true or when the value from
                // composer.g() differs from keyHash.
                if (composer.n() || composer.g() != keyHash) {
                    x.a_2.p(keyHash, composer, keyHash, setKeyHash)
                }
                Z.e.M(composer, materialized, K0.h.c)
                // The icon uses ic_person, and its description comes from the player icon string
                // resource.
                androidx.compose.material3.a2_2.a(
                    t3.c_2.C(R.drawable.ic_person, 6, composer),
                    u3.c_2.J(R.string.mobile_cards_card_player_icon_description, composer),
                    null, 0L, composer, 0, 12
                )
                composer.H(-895634226)
                var scoredBy: String? = scoringItem.label
                // A null or empty label falls back to generic_not_provided; for example, label ""
                // shows that string instead of a blank line.
                scoredBy = if (scoredBy == null || scoredBy.length == 0) {
                    u3.c_2.J(
                        R.string.generic_not_provided, composer
                    )
                } else {
                    scoredBy
                }
                composer.v()
                val textStyle: androidx.compose.ui.text.J_2
                // The same null-or-empty test chooses the style, so the fallback text gets a style
                // built with FontStyle(1), while a real name gets the plain style.
                if (scoringItem.label != null && (scoringItem.label!!.length != 0)) {
                    composer.H(-1994344116)
                    textStyle = androidx.compose.ui.text.J_2(
                        (composer.E(typographyLocal) as androidx.compose.material3.d0_2).o,
                        t3.c_2.t(20), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
                    )
                    composer.v()
                } else {
                    composer.H(-1994680249)
                    textStyle = androidx.compose.ui.text.J_2(
                        (composer.E(typographyLocal) as androidx.compose.material3.d0_2).o,
                        t3.c_2.t(20), null, androidx.compose.ui.text.font.FontStyle(1), null, 0L, 0, 0L, null, null, 0, 16777204
                    )
                    composer.v()
                }

                G5_2.b(
                    scoredBy,
                    androidx.compose.foundation.layout.b_2.p(
                        androidx.compose.foundation.layout.Y_2.e(
                            baseModifier,
                            1.0f
                        ),
                        8f,
                        0f,
                        0f, 0f, 14
                    ),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle, composer, 48, 0, 65532
                )
                // composer.D() is called only in the unflagged branch, after the icon and the
                // name.
                composer.D()
            }
        }
    }
}
