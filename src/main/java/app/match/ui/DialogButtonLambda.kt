/*
 * Renders the text label for dialog buttons, one label per integer index, as a Compose content
 * lambda that takes a RowScope, a Composer and a change mask. The companion builds one shared
 * instance per index and exposes each again under a descriptive alias, so callers pass a ready
 * object instead of building a lambda. On each invoke, the mask and the composer decide whether to
 * skip. Otherwise a when on index picks the string resource and the argument pattern handed to
 * G5_2.b. Three indices go through private helpers that repeat inline calls, and any index without
 * a branch gets the change label.
 */
package app.match.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.G5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.text.J_2
import androidx.compose.ui.text.style.TextAlign
import nl.lanlano.whistle.R

/**
 * Dialog button content composables.
 *
 * Each instance renders the label of a Button or TextButton; [index] selects which one.
 */
class DialogButtonLambda(val index: Int) : Function3<RowScope, Composer, Int, Unit> {

    /**
     * Emits at most one G5_2.b call. The branches fall into a few fixed argument patterns. A
     * centered primary-color style passes 1 as the thirteenth argument and ends with 1575936,
     * 56830 (indices 1, 8, 12, 14, 19, 25 and 28). Its variant passes 0 there and ends with
     * 1572864, 65022 (indices 0 and 24). A plain style passes 0L as the color, 18 to t3.c_2.t, and
     * ends with 1572864, 65534. A null-style pattern covers indices 7 and 20. Index 13 has its own
     * pattern. The trailing integers stay the same within a pattern, so a branch is changed by
     * copying a whole sibling line.
     */
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Nothing changed and the composer may skip: keep the previous content.
        if ((changed and 0x11) == 16 && composer.y()) {
            // This line is reached only when changed masked with 0x11 equals 16, for example 16 or
            // 20 (10100 and 10001 give 10000). For 17 the mask gives 17 and for 0 it gives 0, so
            // && short-circuits, composer.y() is never called, and the label is composed.
            composer.e()
            // Returning here stops the when below from running, so this path emits no label at
            // all.
            return
        }
        // Any index other than 0 to 28 and 30 falls to the else branch. That covers INSTANCE_29 and any
        // unlisted value, which render the "change" label. A new label therefore needs its own
        // branch above else.
        when (index) {
            // Index 0 shows the no string in the centered primary-color variant. Index 24 repeats
            // this exact pattern with the cancel string.
            0 -> { G5_2.b(u3.c_2.J(R.string.generic_no, composer), null, 0L, 0L, null, null, null, 0L, TextAlign.Center, 0L, 0, false, 0, 0, null, J_2((composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).primary.value.toLong(), t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212), composer, 0, 1572864, 65022) }
            // Indices 1, 8, 14, 25 and 28 emit identical calls. An edit meant for all of them must
            // be made in each branch and in okButtonLabel. The value from composer.E is cast with
            // as, so a non-d0_2 value throws ClassCastException before the label is drawn.
            1 -> { G5_2.b(u3.c_2.J(R.string.generic_ok, composer), null, 0L, 0L, null, null, null, 0L, TextAlign.Center, 0L, 0, false, 1, 0, null, J_2((composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).primary.value.toLong(), t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212), composer, 0, 1575936, 56830) }
            // This is confirm in the plain style, and indices 6 and 23 emit the same call.
            2 -> { G5_2.b(u3.c_2.J(R.string.generic_confirm, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534) }
            // This is ok in the plain style, the same call as index 10 and as okTextButtonLabel,
            // which serves index 26.
            3 -> { G5_2.b(u3.c_2.J(R.string.generic_ok, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534) }
            4 -> { G5_2.b(u3.c_2.J(R.string.generic_yes, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534) }
            // This is cancel in the plain style. Indices 11, 15, 17, 22 and 27 produce the same
            // output.
            5 -> { G5_2.b(u3.c_2.J(R.string.generic_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534) }
            6 -> { G5_2.b(u3.c_2.J(R.string.generic_confirm, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534) }
            // This branch passes null where other branches pass a J_2 style, with 0 and 131070 as
            // the last two integers. Index 20 does the same with the ok string.
            7 -> { G5_2.b(u3.c_2.J(R.string.generic_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070) }
            8 -> { G5_2.b(u3.c_2.J(R.string.generic_ok, composer), null, 0L, 0L, null, null, null, 0L, TextAlign.Center, 0L, 0, false, 1, 0, null, J_2((composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).primary.value.toLong(), t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212), composer, 0, 1575936, 56830) }
            9 -> { G5_2.b(u3.c_2.J(R.string.generic_save, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534) }
            10 -> { G5_2.b(u3.c_2.J(R.string.generic_ok, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534) }
            11 -> { G5_2.b(u3.c_2.J(R.string.generic_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534) }
            // This is yes in the centered primary-color pattern, and index 19 is identical. Index
            // 4 shows yes in the plain style.
            12 -> { G5_2.b(u3.c_2.J(R.string.generic_yes, composer), null, 0L, 0L, null, null, null, 0L, TextAlign.Center, 0L, 0, false, 1, 0, null, J_2((composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).primary.value.toLong(), t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212), composer, 0, 1575936, 56830) }
            // Full-width label with a smaller font
            13 -> {
                val linkModifier = androidx.compose.foundation.layout.Y_2.e(androidx.compose.ui.k_2.V, 1.0f)
                val linkText = u3.c_2.J(R.string.mobile_account_tv_detail_matchcode_dialog_matchcode_link_to_same_match, composer)
                // This passes 16 to t3.c_2.t, where every other styled branch passes 18.
                val linkStyle = androidx.compose.ui.text.J_2(0L, t3.c_2.t(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213)
                // This is the only branch that passes a non-null second argument. The trailing 48
                // and 65532 appear only here, so keep them with this argument list.
                G5_2.b(linkText, linkModifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, linkStyle, composer, 48, 1572864, 65532)
            }
            14 -> { G5_2.b(u3.c_2.J(R.string.generic_ok, composer), null, 0L, 0L, null, null, null, 0L, TextAlign.Center, 0L, 0, false, 1, 0, null, J_2((composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).primary.value.toLong(), t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212), composer, 0, 1575936, 56830) }
            15 -> { G5_2.b(u3.c_2.J(R.string.generic_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534) }
            // This branch shows the ignore string of the linkshare template set. Its change
            // counterpart is reached only through else.
            16 -> { G5_2.b(u3.c_2.J(R.string.mobile_linkshare_linktv_sharematch_and_linkTVresult_success_deviates_from_recommended_template_ignore, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534) }
            17 -> { G5_2.b(u3.c_2.J(R.string.generic_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534) }
            18 -> { G5_2.b(u3.c_2.J(R.string.generic_no, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534) }
            19 -> { G5_2.b(u3.c_2.J(R.string.generic_yes, composer), null, 0L, 0L, null, null, null, 0L, TextAlign.Center, 0L, 0, false, 1, 0, null, J_2((composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).primary.value.toLong(), t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212), composer, 0, 1575936, 56830) }
            // This is the ok string with a null style, the same pattern as index 7.
            20 -> { G5_2.b(u3.c_2.J(R.string.generic_ok, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070) }
            21 -> { G5_2.b(u3.c_2.J(R.string.generic_select, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534) }
            22 -> { G5_2.b(u3.c_2.J(R.string.generic_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534) }
            23 -> { G5_2.b(u3.c_2.J(R.string.generic_confirm, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534) }
            // This is the pattern of index 0, but with the cancel string.
            24 -> { G5_2.b(u3.c_2.J(R.string.generic_cancel, composer), null, 0L, 0L, null, null, null, 0L, TextAlign.Center, 0L, 0, false, 0, 0, null, J_2((composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).primary.value.toLong(), t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212), composer, 0, 1572864, 65022) }
            25 -> { G5_2.b(u3.c_2.J(R.string.generic_ok, composer), null, 0L, 0L, null, null, null, 0L, TextAlign.Center, 0L, 0, false, 1, 0, null, J_2((composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).primary.value.toLong(), t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212), composer, 0, 1575936, 56830) }
            // Indices 26 to 28 delegate to helpers. Their output equals the inline branches 3, 5
            // and 1 respectively.
            26 -> { okTextButtonLabel(scope, composer, changed) }
            27 -> { cancelTextButtonLabel(scope, composer, changed) }
            28 -> { okButtonLabel(scope, composer, changed) }
            // Index 30: the close label of the text buttons that only hide their dialog or sheet.
            30 -> { G5_2.b(u3.c_2.J(R.string.generic_close, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534) }
            else -> { G5_2.b(u3.c_2.J(R.string.mobile_linkshare_linktv_sharematch_and_linkTVresult_success_deviates_from_recommended_template_change, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534) }

        }
    }

    /**
     * Only invoke calls this helper, for index 26. It emits ok in the plain style, the same call
     * as branches 3 and 10.
     */
    private fun okTextButtonLabel(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        G5_2.b(u3.c_2.J(R.string.generic_ok, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534)
    }

    /**
     * Only invoke calls this helper, for index 27. It emits cancel in the plain style, like
     * branches 5, 11, 15, 17 and 22.
     */
    private fun cancelTextButtonLabel(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        G5_2.b(u3.c_2.J(R.string.generic_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534)
    }

    /**
     * Only invoke calls this helper, for index 28. It emits ok in the centered primary-color
     * pattern, like branches 1, 8, 14 and 25.
     */
    private fun okButtonLabel(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        G5_2.b(u3.c_2.J(R.string.generic_ok, composer), null, 0L, 0L, null, null, null, 0L, TextAlign.Center, 0L, 0, false, 1, 0, null, J_2((composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).primary.value.toLong(), t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212), composer, 0, 1575936, 56830)
    }

    /**
     * Every instance is built eagerly when the companion initializes. Each alias below therefore
     * holds the same reference as its INSTANCE field, and identity comparisons between them
     * succeed.
     */
    companion object {
        /**
         * The constructor accepts any Int, so a new DialogButtonLambda(31) or (-1) would also
         * render the change label through else.
         */
        val INSTANCE = DialogButtonLambda(0)
        val INSTANCE_1 = DialogButtonLambda(1)
        val INSTANCE_2 = DialogButtonLambda(2)
        val INSTANCE_3 = DialogButtonLambda(3)
        val INSTANCE_4 = DialogButtonLambda(4)
        val INSTANCE_5 = DialogButtonLambda(5)
        val INSTANCE_6 = DialogButtonLambda(6)
        val INSTANCE_7 = DialogButtonLambda(7)
        val INSTANCE_8 = DialogButtonLambda(8)
        val INSTANCE_9 = DialogButtonLambda(9)
        val INSTANCE_10 = DialogButtonLambda(10)
        val INSTANCE_11 = DialogButtonLambda(11)
        val INSTANCE_12 = DialogButtonLambda(12)
        val INSTANCE_13 = DialogButtonLambda(13)
        val INSTANCE_14 = DialogButtonLambda(14)
        val INSTANCE_15 = DialogButtonLambda(15)
        val INSTANCE_16 = DialogButtonLambda(16)
        val INSTANCE_17 = DialogButtonLambda(17)
        val INSTANCE_18 = DialogButtonLambda(18)
        val INSTANCE_19 = DialogButtonLambda(19)
        val INSTANCE_20 = DialogButtonLambda(20)
        val INSTANCE_21 = DialogButtonLambda(21)
        val INSTANCE_22 = DialogButtonLambda(22)
        val INSTANCE_23 = DialogButtonLambda(23)
        val INSTANCE_24 = DialogButtonLambda(24)
        val INSTANCE_25 = DialogButtonLambda(25)
        val INSTANCE_26 = DialogButtonLambda(26)
        val INSTANCE_27 = DialogButtonLambda(27)
        val INSTANCE_28 = DialogButtonLambda(28)
        /**
         * Index 29 has no branch of its own and renders through else.
         */
        val INSTANCE_29 = DialogButtonLambda(29)

        // The names ComposableLambdas reads these labels by (it spelled this holder
        // PickSelectionHandler). Same text and style within a group: the index is a guess.
        @JvmField val buttonNo = INSTANCE
        /**
         * buttonOkBold, buttonOkAlt, buttonOk, buttonOkStyled and buttonOkFilled all render the
         * same string and style. Choosing among them changes nothing on screen.
         */
        @JvmField val buttonOkBold = INSTANCE_1
        @JvmField val buttonOkAlt = INSTANCE_8
        @JvmField val buttonOk = INSTANCE_14
        @JvmField val buttonOkStyled = INSTANCE_25
        @JvmField val buttonOkFilled = INSTANCE_28
        /**
         * textButtonConfirm, textButtonConfirmWide and textButtonConfirmAlt produce identical
         * output.
         */
        @JvmField val textButtonConfirm = INSTANCE_2
        @JvmField val textButtonConfirmWide = INSTANCE_6
        @JvmField val textButtonConfirmAlt = INSTANCE_23
        /**
         * textButtonOkLabel, textButtonOkWide and textButtonOk render identically.
         * textButtonOkPlain differs by passing a null style.
         */
        @JvmField val textButtonOkLabel = INSTANCE_3
        @JvmField val textButtonOkWide = INSTANCE_10
        @JvmField val textButtonOk = INSTANCE_26
        @JvmField val textButtonOkPlain = INSTANCE_20
        @JvmField val textButtonYes = INSTANCE_4
        /**
         * Of the seven textButtonCancel aliases, six render identically in the plain style.
         * textButtonCancelPlain (index 7) is the exception and passes a null style.
         * buttonCancelStyled instead uses the centered primary-color variant.
         */
        @JvmField val textButtonCancelLabel = INSTANCE_5
        @JvmField val textButtonCancelPlain = INSTANCE_7
        @JvmField val textButtonCancelBare = INSTANCE_11
        @JvmField val textButtonCancelAlt = INSTANCE_15
        @JvmField val textButtonCancelStyled = INSTANCE_17
        @JvmField val textButtonCancelWide = INSTANCE_22
        @JvmField val textButtonCancel = INSTANCE_27
        @JvmField val textButtonSave = INSTANCE_9
        /**
         * buttonYes and buttonYesStyled render identically. textButtonYes shows the same string in
         * the plain style.
         */
        @JvmField val buttonYes = INSTANCE_12
        @JvmField val buttonYesStyled = INSTANCE_19
        @JvmField val textButtonMatchLink = INSTANCE_13
        @JvmField val textButtonDeviatesIgnore = INSTANCE_16
        @JvmField val textButtonNo = INSTANCE_18
        @JvmField val textButtonSelect = INSTANCE_21
        @JvmField val buttonCancelStyled = INSTANCE_24
        @JvmField val textButtonChange = INSTANCE_29
        /**
         * Index 30 has no INSTANCE field, so this alias is the companion's only holder for the
         * close label. Like the rest, it is created once when the companion initializes.
         */
        @JvmField val textButtonClose = DialogButtonLambda(30)
    }
}
