/*
 * Supplies the composable bodies for several account screen controls behind one Function2: the
 * constructor that is called fixes variant, and invoke(composer, flags) dispatches on it. Each
 * body first checks whether the composer may skip. It then remembers a click or input handler
 * keyed on selected states, rebuilding it only when a key changed or the remembered slot holds
 * Z.l_2.a. Variants 1 to 4 pass that handler, a boolean and a label to k2_2.m, while variant 0
 * passes the query, three handlers and two ClubSearchBarContent lambdas to inputField.a. The
 * fields are reused with different types per variant, so each branch casts them back to what its
 * constructor stored.
 */
package app.ui.account;

import androidx.compose.material3.a4_2;
import androidx.compose.material3.k2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.animation.AnimationUtils;
import app.auth2.AuthViewModel;
import app.match.ui.ButtonLabel;
import app.match.ui.ItemKeys;
import app.match.ui.PinSubmitAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ComposableContent implements Function2 {
    // Selects which composable body runs; each constructor sets its own value.
    public final int variant;
    /**
     * Typed as Object because it holds the AuthViewModel, a MutableIntState, a Function1 or a
     * ShowLinkTvEffect, depending on the constructor.
     */
    public final Object viewModel;
    public final MutableState state;
    public final MutableState state2;
    /**
     * Holds the androidx.navigation.NavHostController, a MutableIntState, a String label or a
     * MutableState, depending on the constructor.
     */
    public final Object owner;
    /**
     * Holds the active-flag state, or a Function4 in variant 1; each branch casts it before use.
     */
    public final Object state3;
    public final MutableState extra;

    /**
     * Variant 0: state is the search state, state2 the query text, state3 the active flag, owner
     * the androidx.navigation.NavHostController, and extra a further state passed to the second ClubSearchBarContent.
     */
    public ComposableContent(MutableState mutableState, AuthViewModel authViewModel, MutableState mutableState2, MutableState mutableState3, androidx.navigation.NavHostController navController, MutableState mutableState4) {
        this.variant = 0;
        this.state = mutableState;
        this.viewModel = authViewModel;
        this.state2 = mutableState2;
        this.state3 = mutableState3;
        this.owner = navController;
        this.extra = mutableState4;
    }

    /**
     * Variant 1: state and state2 are plain states, state3 is the Function4, and extra, viewModel
     * and owner receive the three MutableIntState arguments in that order; all six are later
     * handed to ComposeAction.
     */
    public ComposableContent(MutableState mutableState, Function4 function4, MutableIntState mutableIntState, MutableIntState mutableIntState2, MutableState mutableState2, MutableIntState mutableIntState3) {
        this.variant = 1;
        this.state = mutableState;
        this.state3 = function4;
        this.extra = mutableIntState;
        this.viewModel = mutableIntState2;
        this.state2 = mutableState2;
        this.owner = mutableIntState3;
    }

    /**
     * Variant 2: viewModel is the Function1, owner is the String shown through ButtonLabel, extra
     * is a Boolean state read for the third argument of k2_2.m, and state, state2 and state3 go to
     * MultiActionFunction.
     */
    public ComposableContent(Function1 function1, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, String str) {
        this.variant = 2;
        this.viewModel = function1;
        this.state = mutableState;
        this.state2 = mutableState2;
        this.state3 = mutableState3;
        this.extra = mutableState4;
        this.owner = str;
    }

    /**
     * Variant 3: viewModel is the Function1 given to PinSubmitAction, state2 and state3 hold
     * Booleans, and extra and owner hold the Strings checked before submitting.
     */
    public ComposableContent(MutableState mutableState, Function1 function1, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.variant = 3;
        this.state = mutableState;
        this.viewModel = function1;
        this.state2 = mutableState2;
        this.state3 = mutableState3;
        this.extra = mutableState4;
        this.owner = mutableState5;
    }

    /**
     * Variant 4: viewModel holds the ShowLinkTvEffect, and the five states go to ComposeAction in
     * the order state, extra, state2, owner, state3, which differs from the constructor's own
     * argument order.
     */
    public ComposableContent(ShowLinkTvEffect showLinkTvEffect, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.variant = 4;
        this.state = mutableState;
        this.state2 = mutableState2;
        this.state3 = mutableState3;
        this.viewModel = showLinkTvEffect;
        this.extra = mutableState4;
        this.owner = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the flags equal 2 and the composer reports skipping,
                // the whole body is skipped and nothing is read or remembered. For example, flags
                // 6 (binary 110) has low bits 2 and can skip, while flags 7 has low bits 3 and
                // never skips.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    a4_2 inputField = a4_2.a;
                    MutableState queryState = this.state2;
                    String query = (String) queryState.getValue();
                    // Each startReplaceGroup is closed by its endReplaceGroup before the next one
                    // opens, and each of the three remembered handlers sits in its own group, so
                    // the pairs must stay balanced if code is moved.
                    composer.startReplaceGroup(-1746271574);
                    MutableState searchState = this.state;
                    boolean queryChanged = composer.changed(searchState);
                    Object onQueryChange = composer.rememberedValue();
                    Object empty = Z.l_2.a;
                    // The handler is rebuilt only when searchState changed or the remembered value
                    // is Z.l_2.a; otherwise the instance from the previous composition is reused
                    // and keeps its identity.
                    if (queryChanged || onQueryChange == empty) {
                        onQueryChange = new ValueChangeHandler(6, queryState, searchState);
                        composer.updateRememberedValue(onQueryChange);
                    }
                    Function1 onValueChange = (Function1) onQueryChange;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1224400529);
                    AuthViewModel authViewModel = (AuthViewModel) this.viewModel;
                    // changedInstance compares the view model by identity. The bitwise | makes
                    // both changed checks run every time rather than stopping at the first true
                    // one, so either check triggers a new SearchHandler.
                    boolean searchChanged = composer.changedInstance(authViewModel) | composer.changed(searchState);
                    Object onSearchValue = composer.rememberedValue();
                    MutableState activeState = (MutableState) this.state3;
                    if (searchChanged || onSearchValue == empty) {
                        onSearchValue = new SearchHandler(authViewModel, queryState, activeState, searchState);
                        composer.updateRememberedValue(onSearchValue);
                    }
                    Function1 onSearch = (Function1) onSearchValue;
                    composer.endReplaceGroup();
                    // The active flag is read during composition, so a change to activeState makes
                    // this body run again with the new value.
                    boolean active = (Boolean) activeState.getValue();
                    composer.startReplaceGroup(-1746271574);
                    // Only the view model is a key here, although ClickActionHandler also captures
                    // activeState.
                    boolean activeChanged = composer.changedInstance(authViewModel);
                    Object onActiveValue = composer.rememberedValue();
                    if (activeChanged || onActiveValue == empty) {
                        onActiveValue = new ClickActionHandler(0, authViewModel, activeState);
                        composer.updateRememberedValue(onActiveValue);
                    }
                    Function1 onActiveChange = (Function1) onActiveValue;
                    composer.endReplaceGroup();
                    h0.a_2 placeholder = SlotKeys.slotKeyA;
                    androidx.navigation.NavHostController navController = (androidx.navigation.NavHostController) this.owner;
                    // Two ClubSearchBarContent instances are built with different arguments. The
                    // one holding the androidx.navigation.NavHostController goes in as leadingContent and the other fills the
                    // following slot.
                    androidx.compose.runtime.internal.ComposableLambda leadingContent = h0.f_2.b(738759911, new ClubSearchBarContent(navController, authViewModel, activeState, queryState), composer);
                    MutableState extraState = this.extra;
                    // The text, its change handler, the search handler, the active flag and its
                    // change handler are passed in that order, followed by the placeholder and the
                    // two content lambdas.
                    inputField.a(query, onValueChange, onSearch, active, onActiveChange, null, placeholder, leadingContent,
                            h0.f_2.b(1267000360, new ClubSearchBarContent(authViewModel, activeState, extraState, queryState), composer), null, composer,
                            920125440);
                }
                return K4.y_2.a;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(-1224400529);
                    // Only state and the Function4 are keys. extra, viewModel, state2 and owner
                    // are captured by ComposeAction but not compared, so a remembered action keeps
                    // the instances it was built with until a key changes.
                    boolean changed = composer2.changed(this.state) | composer2.changed((Function4) this.state3);
                    Object remembered = composer2.rememberedValue();
                    if (changed || remembered == Z.l_2.a) {
                        remembered = new ComposeAction(this.state, (Object) this.state3, (Object) this.extra, (Object) this.viewModel, (Object) this.state2, (Object) this.owner, 4);
                        composer2.updateRememberedValue(remembered);
                    }
                    composer2.endReplaceGroup();
                    // The remembered action goes first, false is passed as the third argument, and
                    // ItemKeys.confirmLabel is passed as the label.
                    k2_2.m((Function0) remembered, null, false, null, null, null, ItemKeys.confirmLabel, composer2, 805306368, 510);
                }
                return K4.y_2.a;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    composer3.startReplaceGroup(-1224400529);
                    // The keys are the Function1 and state; MultiActionFunction also captures
                    // state2 and state3, but they are not compared.
                    boolean changed2 = composer3.changed((Function1) this.viewModel) | composer3.changed(this.state);
                    Object remembered2 = composer3.rememberedValue();
                    if (changed2 || remembered2 == Z.l_2.a) {
                        remembered2 = new MultiActionFunction((Object) this.viewModel, (Object) this.state, (Object) this.state2, (Object) this.state3, 4);
                        composer3.updateRememberedValue(remembered2);
                    }
                    composer3.endReplaceGroup();
                    // extra is read on each composition, so its current Boolean becomes the third
                    // argument; the label is built from the owner String through ButtonLabel.
                    k2_2.m((Function0) remembered2, null, ((Boolean) this.extra.getValue()).booleanValue(), null, null, null, h0.f_2.b(1799392296, new ButtonLabel((String) this.owner, 0), composer3), composer3, 805306368, 506);
                }
                return K4.y_2.a;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Worked case: with state2 false, state3 false and both Strings having a
                    // positive AnimationUtils.trimmedLength, submitEnabled is true. If state2 is
                    // true, the expression stops there, so the other three states are not read in
                    // that pass and only a change to state2 makes this body run again.
                    boolean submitEnabled = !((Boolean) this.state2.getValue()).booleanValue()
                            && !((Boolean) ((MutableState) this.state3).getValue()).booleanValue()
                            && AnimationUtils.trimmedLength((String) this.extra.getValue()) > 0
                            && AnimationUtils.trimmedLength((String) ((MutableState) this.owner).getValue()) > 0;
                    composer4.startReplaceGroup(-1746271574);
                    boolean changed3 = composer4.changed(this.state) | composer4.changed((Function1) this.viewModel);
                    Object remembered3 = composer4.rememberedValue();
                    if (changed3 || remembered3 == Z.l_2.a) {
                        // The action captures state, the Function1 and extra; owner is used only
                        // for submitEnabled and is not given to PinSubmitAction.
                        remembered3 = new PinSubmitAction(this.state, (Function1) this.viewModel, this.extra, 3);
                        composer4.updateRememberedValue(remembered3);
                    }
                    composer4.endReplaceGroup();
                    k2_2.m((Function0) remembered3, null, submitEnabled, null, null, null, ItemKeys.submitLabel, composer4, 805306368, 506);
                }
                return K4.y_2.a;
            // Reached only through the fifth constructor, because the constructors set variant to
            // 0 through 4 and the field is final.
            default:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    composer5.startReplaceGroup(-1224400529);
                    // The four keys are combined with a bitwise |, so every changed check runs on
                    // each composition; extra and owner are captured by ComposeAction but are not
                    // keys.
                    boolean changed4 = composer5.changed(this.state) | composer5.changed(this.state2) | composer5.changed((MutableState) this.state3) | composer5.changed((ShowLinkTvEffect) this.viewModel);
                    Object remembered4 = composer5.rememberedValue();
                    if (changed4 || remembered4 == Z.l_2.a) {
                        remembered4 = new ComposeAction((ShowLinkTvEffect) this.viewModel, this.state, this.extra, this.state2, (MutableState) this.owner, (MutableState) this.state3);
                        composer5.updateRememberedValue(remembered4);
                    }
                    composer5.endReplaceGroup();
                    // false is passed as the third argument and ItemKeys.linkLabel as the label,
                    // whatever the states hold.
                    k2_2.m((Function0) remembered4, null, false, null, null, null, ItemKeys.linkLabel, composer5, 805306368, 510);
                }
                return K4.y_2.a;
        }
    }
}
