/*
 * Supplies several composable bodies behind one Function3, picking one by the kind field set at
 * construction: a sports sheet built from the device's sports, a menu of available leagues, a
 * template dropdown field and a league template form. Each constructor fills kind plus the five
 * Any? slots model, first, second, third and fourth. invoke casts those slots back to the types
 * the chosen branch expects, so one slot holds different things per kind. invoke takes the
 * composer in p2 and the change flags in p3, and only the dropdown branch also reads p1, as its
 * scope.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.account

import androidx.compose.material3.C5_2
import androidx.compose.material3.a
import androidx.compose.material3.b
import androidx.compose.material3.n
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.match.ui.FlagResetLambda
import app.match.ui.IconSlotContent
import app.match.ui.ItemKeys
import app.match.ui.StyledTextContent
import app.match.ui.TeamNameLabel
import app.sharing.CardTypeScreens
import app.sharing.EditItemHandler
import nl.lanlano.whistle.R
import app.whistle.league.League
import app.whistle.league.LeagueSettings
import app.whistle.model.TemplateAreYouSure

/**
 * TemplateContentLambda's kinds 0 (the TV's sports sheet), 1 (a league menu), 2 (the recommended
 * template field) and 4 (a league's template form), split off from TemplateContentLambda.kt: nothing
 * in the tree builds them, and they still lack AuthViewModel.deviceSports, AccountStateHelper,
 * MatchViewModel.availableLeagues, AccountItemClickAction, ItemKeys, TemplateAreYouSure,
 * TemplateMenuContent, League, LeagueSettings and CardTypeScreens, while kinds 3 (the top bar's
 * sign-in tooltip) and 5 (the template screen's share button) stay there.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
@Suppress("UNCHECKED_CAST")
class TemplateContentLambdaRest : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke; any value other than 0, 1, 2 or 4 makes invoke emit nothing
     * and return Unit.
     */
    val kind: Int
    /**
     * Holds the AuthViewModel for kinds 0 and 4, the onSelect ref for kind 1 and the template list
     * for kind 2; the other slots also change meaning by kind, so reorder them only together with
     * the casts in invoke.
     */
    val model: Any?
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(authViewModel: AuthViewModel, first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        // Used for kinds 0 and 4. Kind 0 casts first to MatchViewModel and second to fourth to
        // MutableState. Kind 4 casts first to League, second to LeagueSettings, third to
        // SnapshotStateList and fourth to Function1, so the arguments must match the kind that is
        // passed.
        this.kind = kind
        model = authViewModel
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Kind 1 stores the view model in first and the onSelect ref in model, swapped against the
     * parameter order, because the kind-1 branch reads them from those slots.
     */
    constructor(matchViewModel: MatchViewModel, onSelect: kotlin.jvm.internal.Ref.ObjectRef<Any?>, selectedState: MutableState<*>, expandedState: MutableState<*>, dismissState: MutableState<*>) {
        kind = 1
        first = matchViewModel
        model = onSelect
        second = selectedState
        third = expandedState
        fourth = dismissState
    }

    /**
     * Kind 2 puts the title in first and the selected template in second; the branch casts second
     * to MutableState<String> and third to MutableState<Boolean>.
     */
    constructor(templates: List<*>, selectedTemplate: MutableState<*>, title: String, expanded: MutableState<*>, onSelect: kotlin.jvm.internal.Ref.ObjectRef<Any?>) {
        kind = 2
        model = templates
        second = selectedTemplate
        first = title
        third = expanded
        fourth = onSelect
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only when p3 has bit 16 set, bit 1 clear and the composer allows skipping:
                // 16 masks to 16 and may skip, while 17 masks to 17 and always runs the body.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val authViewModel = model as AuthViewModel
                    // Entries with id -1 are not shown in the sheet
                    val deviceSports = authViewModel.deviceSports.filter { sport ->
                        sport.sportId != -1
                    }
                    // The filtered list is rebuilt on every run of this body and handed over along
                    // with the three MutableStates from second, third and fourth.
                    AccountStateHelper.SportsSheet(authViewModel, first as MatchViewModel, second as MutableState<*>, third as MutableState<*>, fourth as MutableState<*>, deviceSports, composer, 28032)
                }
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same skip test as kind 0.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val matchViewModel = first as MatchViewModel
                    // availableLeagues is read twice, once for the emptiness test and once for the
                    // loop. The two branches use different replace-group keys, so their slots stay
                    // apart when the list switches between empty and non-empty.
                    if (!matchViewModel.availableLeagues.isEmpty()) {
                        composer.startReplaceGroup(-545810416)
                        for (league in matchViewModel.availableLeagues) {
                            val text = h0.f_2.b(1863408354, TeamNameLabel(league, 0), composer)
                            val dismissState = fourth as MutableState<*>
                            val onSelect = model as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                            val selectedState = second as MutableState<*>
                            val expandedState = third as MutableState<*>
                            // Each league gets its own item, whose click action captures that
                            // league together with onSelect, the view model and the three states.
                            androidx.compose.material3.o_2.a(text, AccountItemClickAction(league, onSelect, matchViewModel, selectedState, expandedState, dismissState, 5),
                                null, false, null, androidx.compose.material3.B1.b, composer, 6, 380)
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-544043261)
                        val emptyText = ItemKeys.emptyLeaguesText
                        composer.startReplaceGroup(1849434622)
                        // Remembered, so the same no-op lambda is reused on every recomposition
                        // instead of a new instance being passed each time.
                        var onClick = composer.rememberedValue()
                        if (onClick === Composer.Empty) {
                            onClick = {}
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        androidx.compose.material3.o_2.a(emptyText, onClick as Function0<*>, null, false, null,
                            androidx.compose.material3.B1.b, composer, 54, 380)
                        composer.endReplaceGroup()
                    }
                }
            }
            2 -> {
                val scope = p1 as androidx.compose.material3.F1_2
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When the bits under mask 6 are unset, the scope is compared here. changed() is
                // used unless bit 8 is set, in which case changedInstance() is used; a change adds
                // 4 and no change adds 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((8 and changed) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
                }
                // With p3 = 16 and an unchanged scope, changed becomes 18, and 18 and 0x13 = 18,
                // so the body may skip. With a changed scope it becomes 20, which masks to 16, and
                // the body runs.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = scope.b(androidx.compose.foundation.layout.Y_2.e(Modifier, 1.0f))
                    val templates = model as List<*>
                    // An empty list disables the field; isEmpty holds the same test for choosing
                    // the text.
                    val isEnabled = !templates.isEmpty()
                    val isEmpty = templates.isEmpty()
                    val selectedTemplate = second as MutableState<String>
                    val displayText: String
                    // No templates gives the no-templates string whatever is selected. Otherwise a
                    // non-empty selection such as "Weekend" is shown as is, and an empty selection
                    // gives the no-template-selected string.
                    if (isEmpty) {
                        composer.startReplaceGroup(978038576)
                        displayText = u3.c_2.J(R.string.mobile_account_tv_settings_recommended_template_no_templates, composer)
                        composer.endReplaceGroup()
                    } else if (selectedTemplate.value != "") {
                        composer.startReplaceGroup(978042447)
                        // The empty group keeps this branch's group structure parallel to the
                        // other two.
                        composer.endReplaceGroup()
                        displayText = selectedTemplate.value
                    } else {
                        composer.startReplaceGroup(978043422)
                        displayText = u3.c_2.J(R.string.mobile_account_tv_settings_recommended_template_no_template_selected, composer)
                        composer.endReplaceGroup()
                    }
                    val textStyle = androidx.compose.ui.text.J_2(0L, t3.c_2.t(18), null, null,
                        null, 0L, 0, 0L, null, null, 0, 16777213)
                    val colorSchemeLocal = androidx.compose.material3.f0_2.a
                    val color = (composer.consume(colorSchemeLocal) as androidx.compose.material3.d0_2).n
                    val color1 = (composer.consume(colorSchemeLocal) as androidx.compose.material3.d0_2).n
                    val color2 = (composer.consume(colorSchemeLocal) as androidx.compose.material3.d0_2).n
                    val color3 = (composer.consume(colorSchemeLocal) as androidx.compose.material3.d0_2).n
                    // Every colour argument reads the same value from the object provided by
                    // colorSchemeLocal, which is looked up six times.
                    val colors = androidx.compose.material3.B1.b(color1, color, color2,
                        (composer.consume(colorSchemeLocal) as androidx.compose.material3.d0_2).n, color3,
                        (composer.consume(colorSchemeLocal) as androidx.compose.material3.d0_2).n, composer, 2147469199)
                    composer.startReplaceGroup(1849434622)
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        // Created once for this composition position and then reused from the slot
                        // table.
                        onValueChange = TemplateAreYouSure(15)
                        composer.updateRememberedValue(onValueChange)
                    }
                    composer.endReplaceGroup()
                    val title = first as String
                    val label = h0.f_2.b(1592297111, StyledTextContent(title, 11), composer)
                    val expanded = third as MutableState<Boolean>
                    C5_2.a(displayText, onValueChange as Function1<*, *>, modifier, isEnabled, true, textStyle, label, null,
                        h0.f_2.b(25552308, IconSlotContent(expanded, 2), composer), null, false, null, null, null,
                        false, 0, 0, null, colors, composer, 807100464, 0, 4193664)
                    // Reading expanded.value here makes this body recompose whenever the expanded
                    // state changes.
                    val isExpanded = expanded.value
                    composer.startReplaceGroup(5004770)
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === Composer.Empty) {
                        // Remembered with no key, so the lambda built on first composition, with
                        // the expanded state it captured then, is reused while this group stays in
                        // the composition.
                        onDismiss = FlagResetLambda(expanded, 4)
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceGroup()
                    val onSelect = fourth as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                    // The last flag argument forwards the scope's change bits: for changed = 18,
                    // (18 shl 3) and 0x70 = 16, giving 6 or 16 = 22.
                    scope.a(isExpanded, onDismiss as Function0<*>, null, null, false, null, 0L, 0.0f, 0.0f,
                        h0.f_2.b(1457286905, TemplateMenuContent(templates, onSelect, selectedTemplate, expanded), composer), composer, 48,
                        6 or ((changed shl 3) and 0x70))
                }
            }
            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same skip test as kind 0.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1633490746)
                    val items = third as androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
                    val itemsChanged = composer.changed(items)
                    val onChange = fourth as Function1<*, *>
                    // Uses the non-short-circuit or, so both changed() calls run every time; each
                    // call also records its argument in the slot table for the next comparison.
                    val invalid = itemsChanged or composer.changed(onChange)
                    var onEdit = composer.rememberedValue()
                    // The edit handler is rebuilt when either the list or onChange differs from
                    // the last composition; otherwise the stored handler is reused.
                    if (invalid || onEdit === Composer.Empty) {
                        onEdit = EditItemHandler(items, onChange, 0)
                        composer.updateRememberedValue(onEdit)
                    }
                    composer.endReplaceGroup()
                    val settings = second as LeagueSettings
                    // The AuthViewModel, league and settings come from model, first and second.
                    CardTypeScreens.TemplateFormScreen(model as AuthViewModel, first as League, settings, true, onEdit as Function1<*, *>, composer, 3648)
                }
            }
        }
        // Every kind, including an unmatched one, returns Unit.
        return Unit
    }
}
