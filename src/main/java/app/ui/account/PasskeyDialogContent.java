/*
 * Composes the content shown inside an animated visibility scope: one column node with two
 * entries, each paired with a click action. Each action is kept in its own remembered slot and
 * rebuilt only when its key changes. The key is the callback for the first action and the context
 * for the second. The MutableState in state is captured by both actions, so both can act on the
 * same value. The content is rebuilt on every call, because no change bits are checked.
 */
package app.ui.account;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lays out two buttons in a column. The first (the TV) runs a FunctionStateAction built from callback and
 * state. The second (the watch) runs a ToggleSectionAction (kind 0: hides the panel and asks which
 * watches have the app) built from context, statusState, resultState and state.
 */
public final class PasskeyDialogContent implements Function3<AnimatedVisibilityScope, Composer, Integer, Unit> {

    public final Function3 callback;
    public final Context context;
    public final MutableState state;
    public final MutableState resultState;
    public final MutableIntState statusState;

    public PasskeyDialogContent(Function3 function3, Context context, MutableState mutableState, MutableState mutableState2, MutableIntState mutableIntState) {
        this.callback = function3;
        this.context = context;
        this.state = mutableState;
        this.resultState = mutableState2;
        this.statusState = mutableIntState;
    }

    @Override
    public final Unit invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer, Integer num) {
        // Unlike the lazy item contents, neither num nor the scope is read, so every call composes
        // the column and both entries.
        Modifier.Companion companion = Modifier.Companion;
        // Column layout node holding the two buttons
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.k_2.c,
                androidx.compose.ui.b_2.m, composer, 0);
        int keyHash = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = l0.d.c(composer, companion);
        kotlin.jvm.functions.Function0 nodeFactory = K0.h.b;
        // Throws before any node is started when there is no applier.
        if (composer.getApplier() == null) {
            Z.e.A();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Z.e.M(composer, measurePolicy, K0.h.e);
        Z.e.M(composer, localMap, K0.h.d);
        kotlin.jvm.functions.Function2 setKeyHash = K0.h.f;
        // The key hash is written only for a new node or when the remembered value differs, so an
        // unchanged node skips that write.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            x.a_2.p(keyHash, composer, keyHash, setKeyHash);
        }
        Z.e.M(composer, materialized, K0.h.c);
        // Both entries use the same bottom padding of 4 and a color read from the same consumed
        // ColorScheme.
        float bottomPadding = 4;
        Modifier firstModifier = androidx.compose.foundation.layout.b_2.p(companion, 0.0F, 0.0F, 0.0F, bottomPadding, 7);
        androidx.compose.runtime.ProvidableCompositionLocal colorSchemeLocal = androidx.compose.material3.f0_2.a;
        long firstColor = androidx.compose.material3.d0_2.a((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal));
        composer.startReplaceGroup(-1633490746);
        Function3 function3 = this.callback;
        // The callback is compared with changed, which uses equals, while the context below uses
        // changedInstance, which compares identity.
        boolean callbackChanged = composer.changed(function3);
        Object firstRemembered = composer.rememberedValue();
        Object empty = Z.l_2.a;
        MutableState mutableState = this.state;
        // A new FunctionStateAction, with selector 1, the callback and state, is built only when
        // the callback changed or the slot still holds the value read into empty.
        if (callbackChanged || firstRemembered == empty) {
            firstRemembered = new FunctionStateAction(1, function3, mutableState);
            composer.updateRememberedValue(firstRemembered);
        }
        Function0 firstOnClick = (Function0) firstRemembered;
        composer.endReplaceGroup();
        // Uses firstOnClick with TextKeys.textKeyC as its content.
        androidx.compose.material3.W1_2.b(firstOnClick, firstModifier, null, firstColor, 0L, null, TextKeys.textKeyC, composer, 12582960);
        Modifier secondModifier = androidx.compose.foundation.layout.b_2.p(companion, 0.0F, 0.0F, 0.0F, bottomPadding, 7);
        long secondColor = androidx.compose.material3.d0_2.a((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal));
        composer.startReplaceGroup(-1224400529);
        Context context = this.context;
        boolean contextChanged = composer.changedInstance(context);
        Object secondRemembered = composer.rememberedValue();
        // Only a new context rebuilds this action; statusState, resultState and state are read
        // only when it is built, so later instances of them are not picked up.
        if (contextChanged || secondRemembered == empty) {
            MutableState mutableState2 = this.resultState;
            MutableIntState mutableIntState = this.statusState;
            secondRemembered = new ToggleSectionAction(context, mutableIntState, mutableState2, mutableState);
            composer.updateRememberedValue(secondRemembered);
        }
        Function0 secondOnClick = (Function0) secondRemembered;
        composer.endReplaceGroup();
        androidx.compose.material3.W1_2.b(secondOnClick, secondModifier, null, secondColor, 0L, null, TextKeys.textKeyD, composer, 12582960);
        // Closes the column, so both entries stay its children.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
