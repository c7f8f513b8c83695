/*
 * Renders one finished match as a card inside a column. It starts with the start date and time,
 * localized to the device. Then comes either a row of home and away club logos (or jersey icons
 * that depend on the country), captioned with the stadium and competition, or a plain score title
 * when the stadium is missing or empty. Below that are a row with the two scores in a monospaced
 * digital font and a row of three columns giving play time, pauses and total time. Every row and
 * column is built with the same fixed sequence of composer calls before its children are emitted,
 * and all content comes from the two constructor values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.sharing

import android.graphics.Color
import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.X_2
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.G5_2
import androidx.compose.material3.a2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.text.J_2
import app.card.Match2 as Match
import app.card.VibrationPatterns
import app.imageloading.ClubLogoImage
import app.match.ui.composeIn
import androidx.compose.ui.materialize
import androidx.compose.runtime.invalidApplier
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Holds the match and the country code as read-only properties and keeps no other state, so an
 * instance can be passed anywhere a (ColumnScope, Composer, Int) -> Unit function is expected and
 * invoked repeatedly for the same match.
 */
class MatchHistoryCard(val match: Match, val countryCode: String) : Function3<ColumnScope, Composer, Int, Unit> {
  /**
   * columnScope is never read in this body; only composer and the bits of changed tested below
   * affect what happens.
   */
  override operator fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
    // Nothing changed and the composer may skip: jump to the end of the group
    if ((changed and 0x11) == 16 && composer.y()) {
      // Masking with 0x11 keeps bits 0 and 4. With changed = 0x10 the result is 16, so this branch
      // runs if composer.y() is also true. With changed = 0x11 the result is 17, and the whole
      // card is emitted again.
      composer.e()
    } else {
      System.currentTimeMillis()
      String.format("%1\$TH:%1\$TM:%1\$TS", System.currentTimeMillis())
      // startOffset is read as epoch milliseconds in the device's current zone and formatted with
      // the locale's MEDIUM date-time pattern. For example, 0 in a UTC+1 zone with a US English
      // locale gives roughly "Jan 1, 1970, 1:00:00 AM". This line depends on device locale and
      // zone, never on countryCode.
      val dayTimeFormat = ZonedDateTime.ofInstant(Instant.ofEpochMilli(match.startOffset), ZoneId.systemDefault())
        .format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM))
      // The date line uses size argument 28 and bold weight, the largest text on the card apart
      // from the 64 used for the scores.
      val dateStyle = J_2(0L, t3.c_2.t(28), androidx.compose.ui.text.font.FontWeight.Bold, null, null,
        0L, 0, 0L, null, null, 0, 16777209)
      val modifierBase = androidx.compose.ui.k_2.V
      // horizontalPadding and verticalPadding are shared by the date, every row and the captions
      // below, so changing either value moves the whole card consistently.
      val horizontalPadding = 8f
      val dateModifier = b_2.o(modifierBase, horizontalPadding, 0.0f, 2)
      val verticalPadding = 4f
      // The date text wraps dateModifier again with verticalPadding, so it gets both horizontal
      // and vertical padding.
      G5_2.b(dayTimeFormat, b_2.o(dateModifier, 0.0f, verticalPadding, 1), 0L, 0L, null, null, null, 0L,
        null, 0L, 0, false, 0, 0, null, dateStyle, composer, 48, 1572864, 65532)
      val stadium = match.stadium
      val rowScope = X_2.a
      val centerVertically = androidx.compose.ui.b_2.j
      // A null stadium and an empty one both choose the score-title branch. For stadium = "" the
      // length check fails, and no logos, stadium caption or competition are shown.
      if (stadium != null && stadium.length != 0) {
        composer.H(1144608135)
        // Row holding the home and away team columns
        val teamsRowModifier = b_2.o(b_2.o(Y_2.e(modifierBase, 1.0f), horizontalPadding, 0.0f, 2), 0.0f, verticalPadding, 1)
        // This teams row and every later row or column follow the same sequence: build the measure
        // policy, read the key hash and locals, materialize the modifier, then apply policy,
        // locals, key hash and modifier through the K0.h setters. Keep this order when adding a
        // layout.
        val teamsRowPolicy = V_2.b(k_2.a, centerVertically, composer, 0)
        val teamsRowKeyHash = composer.z()
        val teamsRowLocals = composer.o()
        val teamsRowNodeModifier = composer.materialize(teamsRowModifier)
        val nodeFactory = K0.h.b
        if (composer.F() == null) {
          invalidApplier()
        }
        composer.x()
        if (composer.n()) {
          composer.I(nodeFactory)
        } else {
          composer.p()
        }
        val setMeasurePolicy = K0.h.e
        Z.e.M(composer, teamsRowPolicy, setMeasurePolicy)
        val setLocalMap = K0.h.d
        Z.e.M(composer, teamsRowLocals, setLocalMap)
        val setKeyHash = K0.h.f
        // The key hash is written only when composer.n() is true or the value from composer.g()
        // differs from it, so an unchanged hash is not written again.
        if (composer.n() || composer.g() != teamsRowKeyHash) {
          composer.updateRememberedValue(teamsRowKeyHash); composer.apply(teamsRowKeyHash, setKeyHash)
        }
        val setModifier = K0.h.c
        Z.e.M(composer, teamsRowNodeModifier, setModifier)
        // Home team column
        val homeColumnModifier = rowScope.a(Y_2.e(modifierBase, 1.0f), 1.0f)
        val centerHorizontally = androidx.compose.ui.b_2.n
        val columnArrangement = k_2.c
        val homeColumnPolicy = u_2.a(columnArrangement, centerHorizontally, composer, 48)
        val homeColumnKeyHash = composer.z()
        val homeColumnLocals = composer.o()
        val homeColumnNodeModifier = composer.materialize(homeColumnModifier)
        if (composer.F() == null) {
          invalidApplier()
        }
        composer.x()
        if (composer.n()) {
          composer.I(nodeFactory)
        } else {
          composer.p()
        }
        Z.e.M(composer, homeColumnPolicy, setMeasurePolicy)
        Z.e.M(composer, homeColumnLocals, setLocalMap)
        if (composer.n() || composer.g() != homeColumnKeyHash) {
          composer.updateRememberedValue(homeColumnKeyHash); composer.apply(homeColumnKeyHash, setKeyHash)
        }
        Z.e.M(composer, homeColumnNodeModifier, setModifier)
        if (match.homeTeam != null) {
          composer.H(939422476)
          // The logo source is match.homeTeam!!.phone, read again inside the lambda. The !! relies
          // on the null check just above. The modifier chain (size 48, rounded corners of 10 dp,
          // then 2f) is repeated for both logos and both jerseys, so all four must be edited
          // together to keep the icons aligned.
          composeIn(composer) { ClubLogoImage(match.homeTeam!!.phone, u3.c_2.J(nl.lanlano.whistle.R.string.generic_home_club_logo_description, composer),
            b_2.m(a_2.a(b_2.d(Y_2.q(modifierBase, 48f)), s0.t_2.e, androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(10f))), 2f)) }
          composer.v()
        } else {
          composer.H(939965627)
          // countryCode must equal exactly "NL" to choose ic_jersey_thuis. The comparison is
          // case-sensitive, so "nl" or "NL " falls back to ic_jersey_home. The same rule chooses
          // ic_jersey_uit or ic_jersey_away for the away side.
          val jersey = t3.c_2.C(if (countryCode.equals("NL")) nl.lanlano.whistle.R.drawable.ic_jersey_thuis
            else nl.lanlano.whistle.R.drawable.ic_jersey_home, 0, composer)
          val description = u3.c_2.J(nl.lanlano.whistle.R.string.generic_home_club_logo_description, composer)
          // The jersey's tint constant is not named here: black on the logos' white backdrop stands in.
          val tint = s0.t_2.b
          a2_2.a(jersey, description,
            b_2.m(a_2.a(b_2.d(Y_2.q(modifierBase, 48f)), s0.t_2.e, androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(10f))), 2f), tint, composer, 3072, 0)
          composer.v()
        }
        // This !! is covered by the non-null, non-empty check that opened the branch, as long as
        // match.stadium returns the same value when read again.
        val stadiumName = match.stadium!!
        // The stadium caption, at size 18, sits under the home icon inside the home column.
        val stadiumStyle = J_2(0L, t3.c_2.t(18), null, null, null,
          0L, 3, 0L, null, null, 0, 16744445)
        G5_2.b(stadiumName,
          b_2.p(Y_2.e(modifierBase, 1.0f), 0.0f, verticalPadding, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, stadiumStyle,
          composer, 48, 3120, 55292)
        composer.D()
        // Away team column
        val awayColumnModifier = rowScope.a(Y_2.e(modifierBase, 1.0f), 1.0f)
        val awayColumnPolicy = u_2.a(columnArrangement, centerHorizontally, composer, 48)
        val awayColumnKeyHash = composer.z()
        val awayColumnLocals = composer.o()
        val awayColumnNodeModifier = composer.materialize(awayColumnModifier)
        if (composer.F() == null) {
          invalidApplier()
        }
        composer.x()
        if (composer.n()) {
          composer.I(nodeFactory)
        } else {
          composer.p()
        }
        Z.e.M(composer, awayColumnPolicy, setMeasurePolicy)
        Z.e.M(composer, awayColumnLocals, setLocalMap)
        if (composer.n() || composer.g() != awayColumnKeyHash) {
          composer.updateRememberedValue(awayColumnKeyHash); composer.apply(awayColumnKeyHash, setKeyHash)
        }
        Z.e.M(composer, awayColumnNodeModifier, setModifier)
        if (match.awayTeam != null) {
          composer.H(-1251512317)
          composeIn(composer) { ClubLogoImage(match.awayTeam!!.phone, u3.c_2.J(nl.lanlano.whistle.R.string.generic_away_club_logo_description, composer),
            b_2.m(a_2.a(b_2.d(Y_2.q(modifierBase, 48f)), s0.t_2.e, androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(10f))), 2f)) }
          composer.v()
        } else {
          composer.H(-1250969228)
          // The same case-sensitive "NL" test picks the away jersey drawable.
          val jersey = t3.c_2.C(if (countryCode.equals("NL")) nl.lanlano.whistle.R.drawable.ic_jersey_uit
            else nl.lanlano.whistle.R.drawable.ic_jersey_away, 0, composer)
          val description = u3.c_2.J(nl.lanlano.whistle.R.string.generic_away_club_logo_description, composer)
          // The jersey's tint constant is not named here: black on the logos' white backdrop stands in.
          val tint = s0.t_2.b
          a2_2.a(jersey, description,
            b_2.m(a_2.a(b_2.d(Y_2.q(modifierBase, 48f)), s0.t_2.e, androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(10f))), 2f), tint, composer, 3072, 0)
          composer.v()
        }
        // competition has no check of its own. Any match with a non-empty stadium must also carry
        // a competition, because !! throws NullPointerException on null.
        val competition = match.competition!!
        val competitionSize = t3.c_2.t(18)
        val competitionStyle = J_2(0L, competitionSize, null, null, null, 0L, 3, 0L,
          null, null, 0, 16744445)
        G5_2.b(competition,
          b_2.p(Y_2.e(modifierBase, 1.0f), 0.0f, verticalPadding, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, competitionStyle,
          composer, 48, 3120, 55292)
        composer.D()
        composer.D()
        composer.v()
      } else {
        composer.H(1144057978)
        // Without a stadium, only this localized title at size 22 appears above the scores.
        val scoreTitle = u3.c_2.J(nl.lanlano.whistle.R.string.mobile_history_card_score, composer)
        val scoreTitleStyle = J_2(0L, t3.c_2.t(22), null, null,
          null, 0L, 3, 0L, null, null, 0, 16744445)
        G5_2.b(scoreTitle,
          b_2.o(b_2.o(Y_2.e(modifierBase, 1.0f), horizontalPadding, 0.0f, 2), 0.0f, verticalPadding, 1), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
          scoreTitleStyle, composer, 48, 0, 65532)
        composer.v()
      }
      // Row with the home and away scores
      val scoreRowModifier = b_2.o(b_2.o(Y_2.e(modifierBase, 1.0f), horizontalPadding, 0.0f, 2), 0.0f, verticalPadding, 1)
      val rowArrangement = k_2.a
      val scoreRowPolicy = V_2.b(rowArrangement, centerVertically, composer, 0)
      val scoreRowKeyHash = composer.z()
      val scoreRowLocals = composer.o()
      val scoreRowNodeModifier = composer.materialize(scoreRowModifier)
      val nodeFactory = K0.h.b
      if (composer.F() == null) {
        invalidApplier()
      }
      composer.x()
      if (composer.n()) {
        composer.I(nodeFactory)
      } else {
        composer.p()
      }
      val setMeasurePolicy = K0.h.e
      Z.e.M(composer, scoreRowPolicy, setMeasurePolicy)
      val setLocalMap = K0.h.d
      Z.e.M(composer, scoreRowLocals, setLocalMap)
      val setKeyHash = K0.h.f
      if (composer.n() || composer.g() != scoreRowKeyHash) {
        composer.updateRememberedValue(scoreRowKeyHash); composer.apply(scoreRowKeyHash, setKeyHash)
      }
      val setModifier = K0.h.c
      Z.e.M(composer, scoreRowNodeModifier, setModifier)
      // Scores are shown with toString: 0 renders as "0", and no padding or leading zeros are
      // added.
      val homeScore = match.homeScore.toString()
      val themeColors = VibrationPatterns.themeColors
      // Both scores take themeColors[0]. The collection must not be empty, and its first element
      // must be a colour string that Color.parseColor accepts, such as "#FF0000", or an exception
      // is thrown while composing.
      val homeScoreColor = s0.I_2.c(Color.parseColor(themeColors[0]))
      val homeScoreSize = t3.c_2.t(64)
      val digitWeight = V0.v_2.b0
      // The digital_7_mono font family is built anew on every call, once for each score.
      val homeScoreFont = androidx.compose.ui.text.font.FontFamily(androidx.compose.ui.text.font.Font(nl.lanlano.whistle.R.font.digital_7_mono, digitWeight))
      val homeScoreStyle = J_2(homeScoreColor, homeScoreSize, null, null, homeScoreFont, 0L, 3, 0L, null,
        null, 0, 16744412)
      G5_2.b(homeScore, rowScope.a(Y_2.e(modifierBase, 1.0f), 1.0f), 0L, 0L, null, null, null, 0L,
        null, 0L, 0, false, 0, 0, null, homeScoreStyle, composer, 0, 0, 65532)
      // Nested row for the away score
      val awayScoreRowModifier = rowScope.a(b_2.o(Y_2.e(modifierBase, 1.0f), horizontalPadding, 0.0f, 2), 1.0f)
      val awayScoreRowPolicy = V_2.b(rowArrangement, centerVertically, composer, 0)
      val awayScoreRowKeyHash = composer.z()
      val awayScoreRowLocals = composer.o()
      val awayScoreRowNodeModifier = composer.materialize(awayScoreRowModifier)
      if (composer.F() == null) {
        invalidApplier()
      }
      composer.x()
      if (composer.n()) {
        composer.I(nodeFactory)
      } else {
        composer.p()
      }
      Z.e.M(composer, awayScoreRowPolicy, setMeasurePolicy)
      Z.e.M(composer, awayScoreRowLocals, setLocalMap)
      if (composer.n() || composer.g() != awayScoreRowKeyHash) {
        composer.updateRememberedValue(awayScoreRowKeyHash); composer.apply(awayScoreRowKeyHash, setKeyHash)
      }
      Z.e.M(composer, awayScoreRowNodeModifier, setModifier)
      val awayScore = match.awayScore.toString()
      // The away score uses the same first theme colour as the home score, so the two scores are
      // never told apart by colour.
      val awayScoreColor = s0.I_2.c(Color.parseColor(themeColors[0]))
      val awayScoreSize = t3.c_2.t(64)
      val awayScoreFont = androidx.compose.ui.text.font.FontFamily(androidx.compose.ui.text.font.Font(nl.lanlano.whistle.R.font.digital_7_mono, digitWeight))
      val awayScoreStyle = J_2(awayScoreColor, awayScoreSize, null, null, awayScoreFont, 0L, 3, 0L,
        null, null, 0, 16744412)
      G5_2.b(awayScore, rowScope.a(Y_2.e(modifierBase, 1.0f), 1.0f), 0L, 0L, null, null, null, 0L,
        null, 0L, 0, false, 0, 0, null, awayScoreStyle, composer, 0, 0, 65532)
      composer.D()
      composer.D()
      // Row with play time, pauses and total time
      val timesRowModifier = b_2.o(b_2.o(Y_2.e(modifierBase, 1.0f), horizontalPadding, 0.0f, 2), 0.0f, verticalPadding, 1)
      val timesRowPolicy = V_2.b(rowArrangement, centerVertically, composer, 0)
      val timesRowKeyHash = composer.z()
      val timesRowLocals = composer.o()
      val timesRowNodeModifier = composer.materialize(timesRowModifier)
      if (composer.F() == null) {
        invalidApplier()
      }
      composer.x()
      if (composer.n()) {
        composer.I(nodeFactory)
      } else {
        composer.p()
      }
      Z.e.M(composer, timesRowPolicy, setMeasurePolicy)
      Z.e.M(composer, timesRowLocals, setLocalMap)
      if (composer.n() || composer.g() != timesRowKeyHash) {
        composer.updateRememberedValue(timesRowKeyHash); composer.apply(timesRowKeyHash, setKeyHash)
      }
      Z.e.M(composer, timesRowNodeModifier, setModifier)
      // Play time column
      val playTimeColumnModifier = rowScope.a(Y_2.e(modifierBase, 1.0f), 1.0f)
      val timesColumnArrangement = k_2.c
      val timesColumnAlignment = androidx.compose.ui.b_2.m
      val playTimeColumnPolicy = u_2.a(timesColumnArrangement, timesColumnAlignment, composer, 0)
      val playTimeColumnKeyHash = composer.z()
      val playTimeColumnLocals = composer.o()
      val playTimeColumnNodeModifier = composer.materialize(playTimeColumnModifier)
      if (composer.F() == null) {
        invalidApplier()
      }
      composer.x()
      if (composer.n()) {
        composer.I(nodeFactory)
      } else {
        composer.p()
      }
      Z.e.M(composer, playTimeColumnPolicy, setMeasurePolicy)
      Z.e.M(composer, playTimeColumnLocals, setLocalMap)
      if (composer.n() || composer.g() != playTimeColumnKeyHash) {
        composer.updateRememberedValue(playTimeColumnKeyHash); composer.apply(playTimeColumnKeyHash, setKeyHash)
      }
      Z.e.M(composer, playTimeColumnNodeModifier, setModifier)
      val playTimeLabel = u3.c_2.J(nl.lanlano.whistle.R.string.mobile_history_card_play_time, composer)
      val playTimeLabelStyle = J_2(0L, t3.c_2.t(18), null, null, null, 0L, 3, 0L, null, null, 0,
        16744445)
      // Labels in this row are upright at size 18, and the value under each label is styled with
      // FontStyle(1), which is italic.
      G5_2.b(playTimeLabel, Y_2.e(modifierBase, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0,
        false, 0, 0, null, playTimeLabelStyle, composer, 48, 0, 65532)
      // Play time shows totalPeriodTime through Match.formatMinutesSeconds, not totalPlayedTime.
      val playTime = Match.formatMinutesSeconds(match.totalPeriodTime)
      val playTimeSize = t3.c_2.t(18)
      val playTimeStyle = J_2(0L, playTimeSize, null, androidx.compose.ui.text.font.FontStyle(1), null, 0L,
        3, 0L, null, null, 0, 16744437)
      G5_2.b(playTime, Y_2.e(modifierBase, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0,
        false, 0, 0, null, playTimeStyle, composer, 48, 0, 65532)
      composer.D()
      // Pauses column
      val pausesColumnModifier = rowScope.a(Y_2.e(modifierBase, 1.0f), 1.0f)
      val pausesColumnPolicy = u_2.a(timesColumnArrangement, timesColumnAlignment, composer, 0)
      val pausesColumnKeyHash = composer.z()
      val pausesColumnLocals = composer.o()
      val pausesColumnNodeModifier = composer.materialize(pausesColumnModifier)
      if (composer.F() == null) {
        invalidApplier()
      }
      composer.x()
      if (composer.n()) {
        composer.I(nodeFactory)
      } else {
        composer.p()
      }
      Z.e.M(composer, pausesColumnPolicy, setMeasurePolicy)
      Z.e.M(composer, pausesColumnLocals, setLocalMap)
      if (composer.n() || composer.g() != pausesColumnKeyHash) {
        composer.updateRememberedValue(pausesColumnKeyHash); composer.apply(pausesColumnKeyHash, setKeyHash)
      }
      Z.e.M(composer, pausesColumnNodeModifier, setModifier)
      val pausesLabel = u3.c_2.J(nl.lanlano.whistle.R.string.mobile_history_card_pauses, composer)
      val pausesLabelSize = t3.c_2.t(18)
      val pausesLabelStyle = J_2(0L, pausesLabelSize, null, null, null, 0L, 3, 0L, null, null, 0, 16744445)
      G5_2.b(pausesLabel, Y_2.e(modifierBase, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0,
        false, 0, 0, null, pausesLabelStyle, composer, 48, 0, 65532)
      // Pauses are derived, not stored: totalPlayedTime minus totalPeriodTime. With
      // totalPlayedTime = 100 and totalPeriodTime = 90, this column formats 10 while play time and
      // total format 90 and 100. If totalPeriodTime exceeds totalPlayedTime, the negative
      // difference goes to formatMinutesSeconds unchanged.
      val pauses = Match.formatMinutesSeconds(match.totalPlayedTime - match.totalPeriodTime)
      val pausesSize = t3.c_2.t(18)
      val pausesStyle = J_2(0L, pausesSize, null, androidx.compose.ui.text.font.FontStyle(1), null, 0L,
        3, 0L, null, null, 0, 16744437)
      G5_2.b(pauses, Y_2.e(modifierBase, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0,
        false, 0, 0, null, pausesStyle, composer, 48, 0, 65532)
      composer.D()
      // Total time column
      val totalColumnModifier = rowScope.a(Y_2.e(modifierBase, 1.0f), 1.0f)
      val totalColumnPolicy = u_2.a(timesColumnArrangement, timesColumnAlignment, composer, 0)
      val totalColumnKeyHash = composer.z()
      val totalColumnLocals = composer.o()
      val totalColumnNodeModifier = composer.materialize(totalColumnModifier)
      if (composer.F() == null) {
        invalidApplier()
      }
      composer.x()
      if (composer.n()) {
        composer.I(nodeFactory)
      } else {
        composer.p()
      }
      Z.e.M(composer, totalColumnPolicy, setMeasurePolicy)
      Z.e.M(composer, totalColumnLocals, setLocalMap)
      if (composer.n() || composer.g() != totalColumnKeyHash) {
        composer.updateRememberedValue(totalColumnKeyHash); composer.apply(totalColumnKeyHash, setKeyHash)
      }
      Z.e.M(composer, totalColumnNodeModifier, setModifier)
      val totalLabel = u3.c_2.J(nl.lanlano.whistle.R.string.mobile_history_card_total, composer)
      val totalLabelSize = t3.c_2.t(18)
      val totalLabelStyle = J_2(0L, totalLabelSize, null, null, null, 0L, 3,
        0L, null, null, 0, 16744445)
      G5_2.b(totalLabel, Y_2.e(modifierBase, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0,
        false, 0, 0, null, totalLabelStyle, composer, 48, 0, 65532)
      // Total shows totalPlayedTime, so play time plus pauses equals total before formatting.
      val total = Match.formatMinutesSeconds(match.totalPlayedTime)
      val totalSize = t3.c_2.t(18)
      val totalStyle = J_2(0L, totalSize, null, androidx.compose.ui.text.font.FontStyle(1), null, 0L,
        3, 0L, null, null, 0, 16744437)
      G5_2.b(total, Y_2.e(modifierBase, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0,
        false, 0, 0, null, totalStyle, composer, 48, 0, 65532)
      composer.D()
      composer.D()
    }
  }
}
