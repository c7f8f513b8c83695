/*
 * Builds role and sport pickers and the link share content as one composable lambda class, where
 * the kind field picks the branch run by invoke. The second constructor makes kinds 0 to 3. Kinds
 * 1 and 3 work out a text, a style and an enabled flag for the current Role or Sport, then pass
 * scope.a a nested instance of kind 0 or 2 as its content. That nested instance emits one item per
 * list element, or a single no-op item when the list is empty. The first constructor fixes kind 4,
 * which forwards its view models, preferences and three states to LinkShareContent.Content.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.account

import android.content.res.Configuration
import androidx.compose.material3.C5_2
import androidx.compose.material3.a
import androidx.compose.material3.b
import androidx.compose.material3.q
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.prefs.AppPreferences
import app.sharing.LinkShareContent
import app.whistle.model.Role
import app.whistle.model.Sport
import app.whistle.model.ValueChangeCallback
import kotlin.jvm.functions.Function3

/**
 * Implements the three-argument composable lambda shape directly: p1 is the receiver scope, which
 * only kinds 1 and 3 read, p2 is the Composer and p3 is the change bit mask used for skipping.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class DropdownMenuContent : Function3<Any, Composer, Int, Unit> {
    /**
     * Only the second constructor can set 0 to 3. The first always stores 4, which no case
     * matches, so it reaches the else branch.
     */
    val kind: Int
    /**
     * Holds a List of Role or Sport for kinds 0 to 3 and a Configuration for kind 4. Each branch
     * casts it to the type it expects, so a wrong pairing throws ClassCastException during
     * composition.
     */
    val source: Any
    /**
     * Typed Any because these three fields carry MutableState values for kinds 0 to 3, but an
     * AuthViewModel, a MatchViewModel and AppPreferences, in that order, for kind 4.
     */
    val sportSelection: Any
    val repositoryHolder: Any
    val callbacks: Any
    /**
     * Kinds 1 and 3 read the value of all three states during composition, so a write to any of
     * them makes that branch compose again.
     */
    val primaryState: MutableState<*>
    val secondaryState: MutableState<*>
    val expandedState: MutableState<*>

    /**
     * Used for kind 4 only. The arguments are stored under general field names: the configuration
     * as source, the view models as sportSelection and repositoryHolder, and the preferences as
     * callbacks.
     */
    constructor(
        configuration: Configuration,
        authViewModel: AuthViewModel,
        matchViewModel: MatchViewModel,
        appPreferences: AppPreferences,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        expandedState: MutableState<*>
    ) {
        this.kind = 4
        this.source = configuration
        this.sportSelection = authViewModel
        this.repositoryHolder = matchViewModel
        this.callbacks = appPreferences
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.expandedState = expandedState
    }

    /**
     * Used for kinds 0 to 3, including the nested instances that kinds 1 and 3 create with their
     * own reordered arguments.
     */
    constructor(
        source: List<*>,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        expandedState: MutableState<*>,
        sportSelection: MutableState<*>,
        repositoryHolder: MutableState<*>,
        callbacks: MutableState<*>,
        kind: Int
    ) {
        this.kind = kind
        this.source = source
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.expandedState = expandedState
        this.sportSelection = sportSelection
        this.repositoryHolder = repositoryHolder
        this.callbacks = callbacks
    }

    // 0 and 2: role and sport menu items, 1 and 3: role and sport dropdown boxes, else: the share content item
    public override fun invoke(p1: Any, p2: Composer, p3: Int) {
        val composer = p2
        when (this.kind) {
            0 -> {
                // Skips the whole body when bit 0 of p3 is clear, bit 4 is set and the composer
                // allows skipping. For example, p3 = 16 gives 16 and 0x11 = 16, so it can skip,
                // while p3 = 17 forces composition. p1 is not read here, so no scope bits are
                // checked.
                if ((p3 and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val list = source as List<*>
                    val empty = list.isEmpty()
                    val emptyMarker = Composer.Empty
                    // The empty and non-empty outcomes use distinct replace group keys, so
                    // switching between them replaces the group instead of reusing slots from the
                    // other layout.
                    if (!empty) {
                        composer.startReplaceGroup(1698657547)
                        // Emits one item per element, in list order. Every element must be a Role,
                        // or the cast below throws.
                        for (element in list) {
                            val role = element as Role
                            // The item text is the result of h0.f_2.b for a kind 0 MenuItemText of
                            // this role and sportSelection. In a nested instance, sportSelection
                            // holds the parent's secondaryState.
                            val itemText = h0.f_2.b(
                                -1632947158,
                                MenuItemText(0, role, sportSelection as MutableState<*>),
                                composer
                            )
                            composer.startReplaceGroup(-1224400529)
                            // The remembered click action is keyed on the three states and the
                            // role instance. repositoryHolder and callbacks are not keys, so a new
                            // state object in either of them alone keeps the old action.
                            val changed = composer.changed(primaryState) or composer.changedInstance(role)
                            val changed1 = changed or composer.changed(secondaryState)
                            val changed2 = changed1 or composer.changed(expandedState)
                            var onClick = composer.rememberedValue()
                            // Composer.Empty marks the first composition at this slot, so the
                            // action is built then and again whenever a key reports a change.
                            if (changed2 || onClick === emptyMarker) {
                                // SelectionAction kind 2 is paired with roles; the sport branch
                                // passes 3 instead.
                                val action = SelectionAction(
                                    primaryState, role, secondaryState, expandedState,
                                    repositoryHolder as MutableState<*>, callbacks as MutableState<*>, 2
                                )
                                composer.updateRememberedValue(action)
                                onClick = action
                            }
                            val function = onClick as Function0<*>
                            composer.endReplaceGroup()
                            androidx.compose.material3.o_2.a(
                                itemText, function, null, false, null,
                                androidx.compose.material3.B1.b, composer, 6, 380
                            )
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1700514013)
                        // With no roles, a single o_2.a call with the fixed empty text takes the
                        // place of the per-role calls.
                        val emptyText = DropdownLambdas.emptyRoleItemText
                        composer.startReplaceGroup(1849434622)
                        var onClick = composer.rememberedValue()
                        // The no-op click is remembered with no keys, so the same lambda instance
                        // is reused on every later composition.
                        if (onClick === emptyMarker) {
                            onClick = {}
                            composer.updateRememberedValue(onClick)
                        }
                        val function = onClick as Function0<*>
                        composer.endReplaceGroup()
                        androidx.compose.material3.o_2.a(
                            emptyText, function, null, false, null,
                            androidx.compose.material3.B1.b, composer, 54, 380
                        )
                        composer.endReplaceGroup()
                    }
                }
            }

            1 -> {
                val scope = p1 as androidx.compose.material3.F1_2
                var dirty = p3
                // Fills in the scope bits of p3 only when the caller left them unknown: 4 if the
                // scope changed, else 2. Bit 3 chooses instance comparison over equality.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (if ((dirty and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
                }
                // Worked example: p3 = 16 with an unchanged scope gives dirty 18, and 18 and 0x13
                // = 18, so the branch may skip. A changed scope gives 20, and 20 and 0x13 = 16, so
                // it composes.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier: Modifier = scope.b(
                        androidx.compose.foundation.layout.Y_2.e(androidx.compose.ui.k_2.V, 1.0f)
                    )
                    // enabled is true only when the role list has at least one entry.
                    val enabled = !(source as List<*>).isEmpty()
                    // An id of -1 with a non-blank secondary role uses the secondary text, so a
                    // secondary role "Coach" gives "Coach". Any other id, or a blank secondary,
                    // uses the primary role's text. Both states must hold a Role, or the casts
                    // throw.
                    val roleId = (primaryState.value as Role).roleId
                    val text = ((if (roleId == -1 && !(secondaryState.value as Role).role.isBlank())
                        secondaryState.value else primaryState.value) as Role).role
                    val fontSize = t3.c_2.t(18)
                    // italic is 1 exactly when the primary id is -2, or when it is -1 while the
                    // secondary role is blank. Whenever the secondary text was chosen above,
                    // italic is 0.
                    val italic = if ((primaryState.value as Role).roleId != -2 && ((primaryState.value as Role).roleId != -1
                            || !(secondaryState.value as Role).role.isBlank())) 0 else 1
                    // The 0 or 1 flag goes through V0.s_2 into the style's fontStyle slot, next to
                    // the size from t3.c_2.t(18).
                    val fontStyle = V0.s_2(italic)
                    val textStyle = androidx.compose.ui.text.J_2(
                        0L, fontSize, null, fontStyle, null, 0L, 0,
                        0L, null, null, 0, 16777205
                    )
                    // ValueChangeCallback(3) is remembered once, with no keys, and reused from
                    // then on.
                    composer.startReplaceGroup(1849434622)
                    var onValueChange = composer.rememberedValue()
                    val emptyMarker = Composer.Empty
                    if (onValueChange === emptyMarker) {
                        onValueChange = ValueChangeCallback(3)
                        composer.updateRememberedValue(onValueChange)
                    }
                    val function = onValueChange as Function1<*, *>
                    composer.endReplaceGroup()
                    val label = DropdownLambdas.roleFieldLabel
                    val expanded = expandedState
                    C5_2.a(
                        text, function, modifier, enabled, true, textStyle, label, null,
                        h0.f_2.b(689466767, StateContent(expanded, 9), composer), null, false, null, null, null,
                        false, 0, 0, null, null, composer, 806903856, 0, 8387968
                    )
                    // Reading expanded.value here subscribes this composition to it, so toggling
                    // it recomposes this branch.
                    val booleanValue = expanded.value as Boolean
                    composer.startReplaceGroup(5004770)
                    // StateAction(expanded, 15) is remembered without keys, so it stays bound to
                    // the expanded state object seen on the first composition.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === emptyMarker) {
                        onDismiss = StateAction(expanded, 15)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val function1 = onDismiss as Function0<*>
                    composer.endReplaceGroup()
                    // The nested kind 0 instance gets its arguments in a different order from the
                    // parameter list. It stores this sportSelection as secondaryState,
                    // repositoryHolder as expandedState, secondaryState as sportSelection,
                    // callbacks as repositoryHolder and expanded as callbacks. The last flag moves
                    // the scope bits up three places: dirty 20 gives 160 and 0x70 = 32, then 32 or
                    // 6 = 38.
                    scope.a(
                        booleanValue, function1, null, null, false, null, 0L, 0.0f, 0.0f,
                        h0.f_2.b(
                            525556522,
                            DropdownMenuContent(
                                source as List<*>, primaryState, sportSelection as MutableState<*>,
                                repositoryHolder as MutableState<*>, secondaryState, callbacks as MutableState<*>,
                                expanded, 0
                            ),
                            composer
                        ),
                        composer, 48, 6 or ((dirty shl 3) and 0x70)
                    )
                }
            }

            // Mirrors kind 0 for Sport elements, with its own group and MenuItemText keys and
            // SelectionAction kind 3. The same key list decides when the click action is rebuilt.
            2 -> {
                if ((p3 and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val list = source as List<*>
                    val empty = list.isEmpty()
                    val emptyMarker = Composer.Empty
                    if (!empty) {
                        composer.startReplaceGroup(1520111804)
                        for (element in list) {
                            val sport = element as Sport
                            val itemText = h0.f_2.b(
                                -1019766480,
                                MenuItemText(1, sport, sportSelection as MutableState<*>),
                                composer
                            )
                            composer.startReplaceGroup(-1224400529)
                            val changed = composer.changed(primaryState) or composer.changedInstance(sport)
                            val changed1 = changed or composer.changed(secondaryState)
                            val changed2 = changed1 or composer.changed(expandedState)
                            var onClick = composer.rememberedValue()
                            if (changed2 || onClick === emptyMarker) {
                                val action = SelectionAction(
                                    primaryState, sport, secondaryState, expandedState,
                                    repositoryHolder as MutableState<*>, callbacks as MutableState<*>, 3
                                )
                                composer.updateRememberedValue(action)
                                onClick = action
                            }
                            val function = onClick as Function0<*>
                            composer.endReplaceGroup()
                            androidx.compose.material3.o_2.a(
                                itemText, function, null, false, null,
                                androidx.compose.material3.B1.b, composer, 6, 380
                            )
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1521984669)
                        // With an empty sports list, the fixed sport empty text is paired with a
                        // no-op click that is remembered once.
                        val emptyText = DropdownLambdas.emptySportItemText
                        composer.startReplaceGroup(1849434622)
                        var onClick = composer.rememberedValue()
                        if (onClick === emptyMarker) {
                            onClick = {}
                            composer.updateRememberedValue(onClick)
                        }
                        val function = onClick as Function0<*>
                        composer.endReplaceGroup()
                        androidx.compose.material3.o_2.a(
                            emptyText, function, null, false, null,
                            androidx.compose.material3.B1.b, composer, 54, 380
                        )
                        composer.endReplaceGroup()
                    }
                }
            }

            // Mirrors kind 1 for Sport: sportId and sport replace roleId and role,
            // ValueChangeCallback(4) and StateAction(expanded, 16) are remembered, and the nested
            // instance is kind 2 with the same argument reordering.
            3 -> {
                val scope = p1 as androidx.compose.material3.F1_2
                var dirty = p3
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (if ((dirty and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier: Modifier = scope.b(
                        androidx.compose.foundation.layout.Y_2.e(androidx.compose.ui.k_2.V, 1.0f)
                    )
                    val enabled = !(source as List<*>).isEmpty()
                    val sportId = (primaryState.value as Sport).sportId
                    val text = ((if (sportId == -1 && !(secondaryState.value as Sport).sport.isBlank())
                        secondaryState.value else primaryState.value) as Sport).sport
                    val fontSize = t3.c_2.t(18)
                    // Italic for sportId -2, or for -1 with a blank secondary sport; the choice of
                    // text above follows the same -1 rule as the role branch.
                    val italic = if ((primaryState.value as Sport).sportId != -2 && ((primaryState.value as Sport).sportId != -1
                            || !(secondaryState.value as Sport).sport.isBlank())) 0 else 1
                    val fontStyle = V0.s_2(italic)
                    val textStyle = androidx.compose.ui.text.J_2(
                        0L, fontSize, null, fontStyle, null, 0L, 0,
                        0L, null, null, 0, 16777205
                    )
                    composer.startReplaceGroup(1849434622)
                    var onValueChange = composer.rememberedValue()
                    val emptyMarker = Composer.Empty
                    if (onValueChange === emptyMarker) {
                        onValueChange = ValueChangeCallback(4)
                        composer.updateRememberedValue(onValueChange)
                    }
                    val function = onValueChange as Function1<*, *>
                    composer.endReplaceGroup()
                    val label = DropdownLambdas.sportFieldLabel
                    val expanded = expandedState
                    C5_2.a(
                        text, function, modifier, enabled, true, textStyle, label, null,
                        h0.f_2.b(-1714903325, StateContent(expanded, 10), composer), null, false, null, null, null,
                        false, 0, 0, null, null, composer, 806903856, 0, 8387968
                    )
                    val booleanValue = expanded.value as Boolean
                    composer.startReplaceGroup(5004770)
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === emptyMarker) {
                        onDismiss = StateAction(expanded, 16)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val function1 = onDismiss as Function0<*>
                    composer.endReplaceGroup()
                    scope.a(
                        booleanValue, function1, null, null, false, null, 0L, 0.0f, 0.0f,
                        h0.f_2.b(
                            1793813672,
                            DropdownMenuContent(
                                source as List<*>, primaryState, sportSelection as MutableState<*>,
                                repositoryHolder as MutableState<*>, secondaryState, callbacks as MutableState<*>,
                                expanded, 2
                            ),
                            composer
                        ),
                        composer, 48, 6 or ((dirty shl 3) and 0x70)
                    )
                }
            }

            else -> {
                // Kind 4 ignores p1; the skip test is the same as kind 0's.
                if ((p3 and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The innermost modifier takes the screen height in dp as a Float, so 640
                    // becomes 640.0f. A second-constructor instance with an unmatched kind throws
                    // at the Configuration cast here.
                    val modifier: Modifier = androidx.compose.foundation.layout.b_2.o(
                        androidx.compose.foundation.layout.b_2.o(
                            androidx.compose.foundation.layout.Y_2.u(
                                androidx.compose.foundation.layout.Y_2.b,
                                (source as Configuration).screenHeightDp.toFloat()
                            ),
                            8f, 0.0f, 2
                        ),
                        0.0f, 4f, 1
                    )
                    // The color is the q field of the value that composer.consume reads at this
                    // point in the composition.
                    val color = (composer.consume(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).q
                    val appPreferences = callbacks as AppPreferences
                    // Passes false as the second argument and the three states in their stored
                    // order. The view model and preferences casts hold only for instances made by
                    // the first constructor.
                    LinkShareContent.Content(
                        modifier, false, sportSelection as AuthViewModel, repositoryHolder as MatchViewModel,
                        appPreferences, color, primaryState, secondaryState, expandedState,
                        composer, 114819120
                    )
                }
            }
        }
    }
}
