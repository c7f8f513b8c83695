/*
 * Composable body that remembers a ConditionalNavigationAction built from finished, navigator and
 * fallback. It passes that action to k2_2.g together with a TopBarContent slot wrapped by
 * h0.f_2.b. The two kinds differ only in the action's kind, the TopBarContent kind and the group
 * keys. Because the action is remembered, the same callback instance is reused across
 * recompositions until one of its inputs changes.
 */
package app.navigation;

import app.match.ui.TopBarContent;

import androidx.compose.material3.k2_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConditionalCloseLambda implements Function2 {
    public final int kind;
    public final boolean finished;
    public final androidx.navigation.NavHostController navigator;
    public final Function0 fallback;

    public ConditionalCloseLambda(boolean z, androidx.navigation.NavHostController navController, Function0 function0, int i) {
        this.kind = i;
        this.finished = z;
        this.navigator = navController;
        this.fallback = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the changed mask equal 2, no parameter changed. If the
                // composer can also skip, the whole body is skipped. For example, a mask of 6
                // gives 6 & 3 = 2.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1746271574);
                    boolean finishedChanged = composer.changed(this.finished);
                    // The non-short-circuit | makes changedInstance run even when finished
                    // changed. Each changed call reads its own slot in order, so skipping one
                    // would misalign later reads.
                    boolean inputsChanged = finishedChanged | composer.changedInstance(this.navigator);
                    boolean fallbackChanged = composer.changed(this.fallback);
                    Object remembered = composer.rememberedValue();
                    // A new action is built when any captured input changed or the remembered slot
                    // holds Z.l_2.a. Otherwise the stored instance is reused.
                    if (inputsChanged || fallbackChanged || remembered == Z.l_2.a) {
                        remembered = new ConditionalNavigationAction(this.finished, this.navigator, this.fallback, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.endReplaceGroup();
                    k2_2.g(function0, null, false, null, h0.f_2.b(1711025294, new TopBarContent(1, this.finished), composer), composer, 196608, 30);
                }
                return Unit.INSTANCE;
            // Same steps as kind 0, except the action is built with kind 1, the slot content is
            // TopBarContent kind 2, and the slot key differs.
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(-1746271574);
                    boolean finishedChanged2 = composer2.changed(this.finished);
                    boolean inputsChanged2 = finishedChanged2 | composer2.changedInstance(this.navigator);
                    boolean fallbackChanged2 = composer2.changed(this.fallback);
                    Object remembered2 = composer2.rememberedValue();
                    if (inputsChanged2 || fallbackChanged2 || remembered2 == Z.l_2.a) {
                        remembered2 = new ConditionalNavigationAction(this.finished, this.navigator, this.fallback, 1);
                        composer2.updateRememberedValue(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    composer2.endReplaceGroup();
                    k2_2.g(function02, null, false, null, h0.f_2.b(5676192, new TopBarContent(2, this.finished), composer2), composer2, 196608, 30);
                }
                return Unit.INSTANCE;
        }
    }
}
