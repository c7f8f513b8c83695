/*
 * Packages a call to PersonalDataScreens.EditPersonalDataForm as a two-argument function object.
 * The constructor captures two view models, nine MutableState holders, two lists and a User, and
 * invoke later passes them on together with the Composer it receives. Nothing is computed here:
 * the object only carries the arguments until Compose runs it, so every run of invoke uses the
 * same captured references.
 */
package app.ui.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;

import core.EmptyResult;

import kotlin.jvm.functions.Function2;

import nl.lanlano.whistle.data.responses.User;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClubFormScreenContent implements Function2 {
    public final MatchViewModel callbacks;
    public final MutableState fieldStateA;
    public final MutableState fieldStateB;
    public final MutableState fieldStateC;
    public final MutableState fieldStateD;
    public final List fieldListA;
    public final MutableState fieldStateE;
    public final MutableState fieldStateF;
    public final MutableState fieldStateG;
    public final List fieldListB;
    public final MutableState fieldStateH;
    public final MutableState fieldStateI;
    public final User user;
    public final AuthViewModel viewState;

    /**
     * The fields keep the constructor's positional order, and invoke passes them on in that same
     * order. The nine MutableState parameters share one raw type, so swapping two of them at the
     * construction site still compiles but binds the wrong state to the form.
     */
    public ClubFormScreenContent(AuthViewModel authViewModel, MatchViewModel matchViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, List list, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, List list2, MutableState mutableState8, MutableState mutableState9, User user, int i) {
        this.viewState = authViewModel;
        this.callbacks = matchViewModel;
        this.fieldStateA = mutableState;
        this.fieldStateB = mutableState2;
        this.fieldStateC = mutableState3;
        this.fieldStateD = mutableState4;
        this.fieldListA = list;
        this.fieldStateE = mutableState5;
        this.fieldStateF = mutableState6;
        this.fieldStateG = mutableState7;
        this.fieldListB = list2;
        this.fieldStateH = mutableState8;
        this.fieldStateI = mutableState9;
        this.user = user;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(918777217);
        PersonalDataScreens.EditPersonalDataForm(this.viewState, this.callbacks, this.fieldStateA, this.fieldStateB, this.fieldStateC, this.fieldStateD, this.fieldListA, this.fieldStateE, this.fieldStateF, this.fieldStateG, this.fieldListB, this.fieldStateH, this.fieldStateI, this.user, $composer, $dirty);
        return EmptyResult.INSTANCE;
    }
}
