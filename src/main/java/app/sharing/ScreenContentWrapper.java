/*
 * Function2 that replays one of two AdminTabKt composable calls with values captured when it was
 * built. index 0 selects SharedLinkContent, and any other index selects LinkedAccountSection. Both
 * get the same nine captured arguments, the Composer passed as the first argument of invoke, and
 * flags derived from the captured $$changed. The second argument is not read, and since every
 * field is final, an instance repeats the same call each time it runs.
 */
package app.sharing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;
import app.prefs.AppPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentWrapper implements Function2 {
    public final int index;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final AuthViewModel $controller;
    public final MatchViewModel $uiState;
    public final AppPreferences $actions;
    public final MutableState $userInput;
    public final MutableState $userPermitted;
    public final MutableState $userLocked;
    public final Function5 $linkCheck;
    public final int $$changed;

    /**
     * index is the last constructor parameter but the first field assigned, so callers pass the
     * changed flags before it.
     */
    public ScreenContentWrapper(Modifier modifier, boolean enabled, AuthViewModel controller, MatchViewModel uiState, AppPreferences actions, MutableState userInput, MutableState userPermitted, MutableState userLocked, Function5 linkCheck, int changed, int index) {
        this.index = index;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$controller = controller;
        this.$uiState = uiState;
        this.$actions = actions;
        this.$userInput = userInput;
        this.$userPermitted = userPermitted;
        this.$userLocked = userLocked;
        this.$linkCheck = linkCheck;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) p1;
                // ORing in 1 sets the lowest flag bit before updateChangedFlags is applied, so a
                // captured 4 goes in as 5. The default branch derives its flags the same way.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AdminTabKt.SharedLinkContent(this.$modifier, this.$enabled, this.$controller, this.$uiState, this.$actions, this.$userInput, this.$userPermitted, this.$userLocked, this.$linkCheck, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AdminTabKt.LinkedAccountSection(this.$modifier, this.$enabled, this.$controller, this.$uiState, this.$actions, this.$userInput, this.$userPermitted, this.$userLocked, this.$linkCheck, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
