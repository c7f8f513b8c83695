/*
 * Composes one lazy list item that offers passkey creation: a column holding a title, a row with
 * explanation text and an illustration, a learn-more text and an action button. The six
 * constructor values are stored unchanged and only read while composing. linkHandler feeds the
 * learn-more click action. session, both view models and both MutableStates go into a
 * PasskeyActionHandler for the button. Both click actions are kept in the composer's remembered
 * slots and rebuilt only when the instances they capture change, so recomposing with the same
 * inputs reuses the same handler objects.
 */
package app.ui.account;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.G5_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import app.ui.components.ActionButtonKt;
import app.data.preferences.AppDataAccessor;
import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Used as the content lambda of a LazyItemScope item; the Integer argument carries the composer's
 * change bits for this call.
 */
public final class PasskeyCreateContent implements Function3<LazyItemScope, Composer, Integer, Unit> {
    /**
     * Only read when building the learn-more click action; passing a different controller instance
     * makes that action be rebuilt.
     */
    public final androidx.navigation.NavHostController linkHandler;
    public final AppDataAccessor session;
    public final AuthViewModel accountViewModel;
    public final MatchViewModel matchViewModel;
    /**
     * Never read directly here; both states are passed on to PasskeyActionHandler, whose variant 0
     * sets flagState to false and valueState to true on click.
     */
    public final MutableState flagState;
    public final MutableState valueState;

    public PasskeyCreateContent(androidx.navigation.NavHostController linkHandler, AppDataAccessor session, AuthViewModel accountViewModel, MatchViewModel matchViewModel, MutableState mutableState, MutableState mutableState2) {
        this.linkHandler = linkHandler;
        this.session = session;
        this.accountViewModel = accountViewModel;
        this.matchViewModel = matchViewModel;
        this.flagState = mutableState;
        this.valueState = mutableState2;
    }

    @Override
    public final Unit invoke(LazyItemScope item, Composer composer, Integer num) {
        int changed = num.intValue();
        // Skips the whole item only when bit 0 of changed is clear, bit 4 is set and the composer
        // allows skipping. For example, changed = 16 gives 16 & 0x11 = 16 and may skip, while
        // changed = 17 gives 17 and always composes.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // The column modifier chains a factor of 1.0, padding and a value derived from the
            // ColorScheme consumed from the composition, so a theme change reaches this item on
            // recomposition.
            Modifier modifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.Y_2.e(companion,
                    1.0F), 0.0F, 16, 0.0F, 0.0F, 13),
                    androidx.compose.material3.d0_2.v((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a)), s0.I_2.a_3);
            // Column layout node for the whole item
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.k_2.c,
                    androidx.compose.ui.b_2.m, composer, 0);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = l0.d.c(composer, modifier);
            kotlin.jvm.functions.Function0 nodeFactory = K0.h.b;
            // Stops here by throwing, so no node is ever started without an applier.
            if (composer.getApplier() == null) {
                Z.e.A();
                throw null;
            }
            // Opens the column node: a fresh node is created while inserting, otherwise the
            // existing one is reused. It must be closed by the endNode after the button, which
            // comes after the row's own endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = K0.h.e;
            Z.e.M(composer, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = K0.h.d;
            Z.e.M(composer, columnLocalMap, setLocalMap);
            kotlin.jvm.functions.Function2 setKeyHash = K0.h.f;
            // The key hash is written only for a new node or when the remembered value differs
            // from the current compound key hash, so an unchanged node skips that write.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                x.a_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = K0.h.c;
            Z.e.M(composer, columnModifier, setModifier);
            String title = u3.c_2.J(nl.lanlano.whistle.R.string.mobile_account_security_passkeys_create_passkey_title,
                    composer);
            long titleSize = t3.c_2.t(16);
            androidx.compose.ui.text.font.FontWeight fontWeight = V0.v_2.e0;
            Modifier fullWidth = androidx.compose.foundation.layout.Y_2.e(companion, 1.0F);
            // largePadding and smallPadding are shared by the title, row, button and link
            // modifiers, so changing either one shifts all of their spacing together.
            float largePadding = 20;
            Modifier titleModifier = androidx.compose.foundation.layout.b_2.p(fullWidth, 0.0F, largePadding, 0.0F, 0.0F, 13);
            float smallPadding = 10;
            G5_2.b(title, androidx.compose.foundation.layout.b_2.o(titleModifier, smallPadding, 0.0F, 2), 0L, titleSize, null, fontWeight, null, 0L, null,
                    0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131028);
            Modifier rowModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.Y_2.e(companion,
                    1.0F), 0.0F, smallPadding, 0.0F, 0.0F, 13), smallPadding, 0.0F, 2);
            // Row layout node with the explanation and the illustration
            androidx.compose.ui.Alignment.Vertical rowAlignment = androidx.compose.ui.b_2.k;
            // The row is a second node nested in the open column; it reuses the nodeFactory and
            // the four setter functions fetched for the column.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.V_2.b(androidx.compose.foundation.layout.k_2.a,
                    rowAlignment, composer, 48);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = l0.d.c(composer, rowModifier);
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
            Z.e.M(composer, rowPolicy, setMeasurePolicy);
            Z.e.M(composer, rowLocalMap, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                x.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            Z.e.M(composer, rowMaterialized, setModifier);
            androidx.compose.foundation.layout.X_2 rowScope = androidx.compose.foundation.layout.X_2.a;
            String explanation = u3.c_2.J(nl.lanlano.whistle.R.string.mobile_account_security_passkeys_create_passkey_explanation,
                    composer);
            long explanationSize = t3.c_2.t(16);
            G5_2.b(explanation,
                    rowScope.a(androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.Y_2.e(companion, 1.0F),
                    0.0F, 0.0F, 5, 0.0F, 11), 5.0F), 0L, explanationSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131060);
            X4.a_2.e(t3.c_2.C(nl.lanlano.whistle.R.drawable.passkey_illustration2, 6, composer),
                    u3.c_2.J(nl.lanlano.whistle.R.string.mobile_account_security_passkeys_create_passkey_image,
                    composer), rowScope.a(androidx.compose.foundation.layout.Y_2.e(companion, 1.0F), 3.0F), null, null, 0.0F, null,
                    composer, 0, 120);
            // Closes the row, so the learn-more text and the button that follow become children of
            // the column rather than of the row.
            composer.endNode();
            String learnMore = u3.c_2.J(nl.lanlano.whistle.R.string.generic_learn_more, composer);
            long learnMoreSize = t3.c_2.t(16);
            Modifier learnMoreModifier = androidx.compose.foundation.layout.b_2.p(companion, smallPadding, 0.0F, 0.0F, 0.0F, 14);
            // The replace group fences the remembered slot for the learn-more action, so its
            // rememberedValue read lines up with the same slot on every recomposition.
            composer.startReplaceGroup(5004770);
            androidx.navigation.NavHostController handler = linkHandler;
            boolean handlerChanged = composer.changedInstance(handler);
            Object learnMoreRemembered = composer.rememberedValue();
            Object empty = Z.l_2.a;
            // A new NavigationAction, with the controller and the fixed selector 11, is built only
            // when the controller instance changed or the slot still holds the value read into
            // empty; otherwise the stored one is reused.
            if (handlerChanged || learnMoreRemembered == empty) {
                learnMoreRemembered = new NavigationAction(handler, 11);
                composer.updateRememberedValue(learnMoreRemembered);
            }
            Function0 onLearnMore = (Function0) learnMoreRemembered;
            composer.endReplaceGroup();
            // onLearnMore is passed into the learn-more text's modifier, so this text carries the
            // navigation action.
            G5_2.b(learnMore, androidx.compose.foundation.a_2.f(learnMoreModifier, false, null, onLearnMore, 7), 0L, learnMoreSize, null, fontWeight, null,
                    0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131028);
            Modifier buttonModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.Y_2.e(companion,
                    1.0F), 0.0F, 15, 0.0F, 0.0F, 13), 0.0F, 0.0F, 0.0F, largePadding, 7), largePadding, 0.0F, 2);
            String iconDescription = u3.c_2.J(nl.lanlano.whistle.R.string.mobile_account_security_passkeys_create_button_passkey_icon_description,
                    composer);
            String buttonText = u3.c_2.J(nl.lanlano.whistle.R.string.mobile_account_security_passkeys_create_button_passkey,
                    composer);
            Integer icon = nl.lanlano.whistle.R.drawable.ic_person;
            composer.startReplaceGroup(-1224400529);
            AppDataAccessor session = this.session;
            boolean sessionChanged = composer.changedInstance(session);
            AuthViewModel accountViewModel = this.accountViewModel;
            // The checks are joined with | rather than || so that every changedInstance call runs
            // each time; each call checks its own stored slot, and skipping one would shift the
            // slots read by the later calls.
            boolean accountChanged = sessionChanged | composer.changedInstance(accountViewModel);
            MatchViewModel matchViewModel = this.matchViewModel;
            boolean anyChanged = accountChanged | composer.changedInstance(matchViewModel);
            Object createRemembered = composer.rememberedValue();
            // Only session and the two view models are checked, so the remembered handler keeps
            // the flagState and valueState it was built with. On click it builds the name from the
            // user's fields: first name "Anna", prefix "van" and last name "Dijk" give "Anna van
            // Dijk", and an empty prefix gives "Anna Dijk". It then calls createPasskey with that
            // name and the email.
            if (anyChanged || createRemembered == empty) {
                PasskeyActionHandler handlerAction = new PasskeyActionHandler(flagState, valueState, session, accountViewModel, matchViewModel);
                composer.updateRememberedValue(handlerAction);
                createRemembered = handlerAction;
            }
            Function0 onCreate = (Function0) createRemembered;
            composer.endReplaceGroup();
            // The button receives the text, the ic_person icon, its description and onCreate.
            ActionButtonKt.ActionButton(buttonModifier, false, buttonText, icon, null, iconDescription, false, true, false, false, false, onCreate, composer,
                    14158854, 0, 1810);
            // Closes the column node opened at the top of this branch.
            composer.endNode();
        }
        // Both the skip path and the compose path return Unit.
        return Unit.INSTANCE;
    }
}
