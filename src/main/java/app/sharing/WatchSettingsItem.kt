/*
 * Builds one lazy list item: a row whose modifier carries a cached ToggleAction built from
 * viewModel and wizardReadyState. Inside the row are a weighted column with the title and subtitle
 * strings for starting on the watch, then an element from r5_2.a that takes wizardReadyState.value
 * and a cached OnOffSemantics. The row and the column are set up by the same ordered sequence of
 * composer reads and Z.e.M calls, reusing one factory and the K0.h setter values. The ToggleAction
 * is rebuilt only when viewModel changes, and the OnOffSemantics only when context changes.
 */
package app.sharing

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.p5_2
import androidx.compose.material3.q
import androidx.compose.material3.r5_2
import androidx.compose.material3.s
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.Modifier
import app.ui.account.OnOffSemantics
import app.ui.account.ToggleAction
import app.auth2.AuthViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import nl.lanlano.whistle.R

public final class WatchSettingsItem(
    public final val viewModel: AuthViewModel,
    public final val wizardReadyState: MutableState<Boolean>,
    public final val context: Context,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    public final override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The item content is in the else branch. The first branch runs only when (changed and
        // 0x11) equals 16, meaning bit 0x10 is set and bit 0x01 is clear, and composer.y() returns
        // true; then only composer.e() runs.
        if ((changed and 0x11) == 16 && composer.y()) {
            composer.e()
        } else {
            val modifier: Modifier = androidx.compose.foundation.layout.Y_2.b(
                androidx.compose.foundation.layout.Y_2.e(androidx.compose.ui.k_2.V, 1.0f), 0.0f, 40f, 1
            );
            composer.H(-1633490746);
            val viewModelChanged = composer.l(this.viewModel);
            // The value from composer.g() is reused as the click action unless viewModel changed
            // or that value equals Z.l_2.a. In either of those cases a new ToggleAction with
            // variant 2 is made and handed to composer.w, so later passes with the same viewModel
            // reuse that instance.
            var clickAction = composer.g();
            if (viewModelChanged || clickAction == Z.l_2.a) {
                clickAction = ToggleAction(this.viewModel, this.wizardReadyState, 2);
                composer.w(clickAction);
            }
            composer.v();
            val clickableModifier = androidx.compose.foundation.a_2.f(modifier, false, null, clickAction as Function0<Unit>, 7);
            val rowMeasurePolicy = androidx.compose.foundation.layout.V_2.b(
                androidx.compose.foundation.layout.k_2.a, androidx.compose.ui.b_2.k, composer, 48
            );
            // This order is kept for the row: read the key and local map, materialize the
            // modifier, then call x or I/p, then set the measure policy, local map, key and
            // modifier. The column below repeats it with its own values.
            val hashCompositionKey = composer.z();
            val localMap = composer.o();
            val materializedModifier = l0.d.c(composer, clickableModifier);
            val factory = K0.h.b;
            if (composer.F() == null) Z.e.A();
            composer.x();
            if (composer.n()) composer.I(factory) else composer.p();
            val setMeasurePolicy = K0.h.e;
            Z.e.M(composer, rowMeasurePolicy, setMeasurePolicy);
            val setCompositionLocalMap = K0.h.d;
            Z.e.M(composer, localMap, setCompositionLocalMap);
            val setCompositeKeyHash = K0.h.f;
            // x.a_2.p gets hashCompositionKey only when composer.n() is true or composer.g()
            // returns a different value; an equal value read back skips the call.
            if (composer.n() || composer.g() != hashCompositionKey) {
                x.a_2.p(hashCompositionKey, composer, hashCompositionKey, setCompositeKeyHash);
            }
            val setModifier = K0.h.c;
            Z.e.M(composer, materializedModifier, setModifier);

            val paddedModifier = androidx.compose.foundation.layout.b_2.p(
                androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.foundation.layout.Y_2.e(
                        androidx.compose.ui.k_2.V,
                        1.0f
                    ), 0.0f, 8f, 1
                ), 16f, 0.0f, 0.0f, 0.0f, 14
            );
            // The weight is the constant 1.0f, so this check never throws.
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException(
                    StringBuilder("invalid weight ").append(1.0f).append("; must be greater than zero").toString()
                );
            }
            // 1.0f is not above Float.MAX_VALUE, so LayoutWeightElement gets weight 1.0f with fill
            // set to true.
            val weightedModifier = paddedModifier.then(
                LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)
            );
            val columnMeasurePolicy = androidx.compose.foundation.layout.u_2.a(
                androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.b_2.m, composer, 0
            );
            val columnHashCompositionKey = composer.z();
            val columnLocalMap = composer.o();
            val columnMaterializedModifier = l0.d.c(composer, weightedModifier);
            if (composer.F() == null) Z.e.A();
            composer.x();
            if (composer.n()) composer.I(factory) else composer.p();
            Z.e.M(composer, columnMeasurePolicy, setMeasurePolicy);
            Z.e.M(composer, columnLocalMap, setCompositionLocalMap);
            if (composer.n() || composer.g() != columnHashCompositionKey) {
                x.a_2.p(columnHashCompositionKey, composer, columnHashCompositionKey, setCompositeKeyHash);
            }
            Z.e.M(composer, columnMaterializedModifier, setModifier);

            val title = u3.c_2.J(R.string.mobile_settings_other_options_start_on_wear, composer);
            // The two text styles differ only in the field taken from the d0_2 value read through
            // composer.E(f0_2.a), which is q for the title and s for the subtitle, and in
            // t3.c_2.t(20) versus t3.c_2.t(18).
            val textStyle = androidx.compose.ui.text.J_2(
                (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).q, t3.c_2.t(20),
                null, null, null,
                0L, 0, 0L, null, null, 0, 16777212
            );
            // Title and subtitle go to G5_2.b with the same modifier, flags and masks, so only the
            // text and the style differ between the two calls.
            G5_2.b(
                title, androidx.compose.foundation.layout.Y_2.e(
                    androidx.compose.ui.k_2.V, 1.0f
                ), 0L, 0L, null, null, null,
                0L, null, 0L, 0, false, 0, 0, null,
                textStyle, composer, 48, 0, 65532
            );

            val subtitle = u3.c_2.J(R.string.mobile_settings_other_options_start_on_wear_subtitle, composer);
            val textStyle2 = androidx.compose.ui.text.J_2(
                (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).s, t3.c_2.t(18),
                null, null, null,
                0L, 0, 0L, null, null, 0, 16777212
            );
            G5_2.b(
                subtitle, androidx.compose.foundation.layout.Y_2.e(
                    androidx.compose.ui.k_2.V, 1.0f
                ), 0L, 0L, null, null, null,
                0L, null, 0L, 0, false, 0, 0, null,
                textStyle2, composer, 48, 0, 65532
            );
            composer.D()

            val switchModifier = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.ui.k_2.V,
                    0.0f, 8f,
                    1
                ), 16f, 0.0f, 2
            );
            // This uses the same reuse rule as the row action, but keyed on context: a new
            // OnOffSemantics is stored only when context changed or the marker is found.
            composer.H(-1633490746);
            val contextChanged = composer.l(this.context);
            var semanticsAction = composer.g();
            if (contextChanged || semanticsAction == Z.l_2.a) {
                // The cached OnOffSemantics holds context, wizardReadyState and the value 22, but
                // only a change of context replaces it.
                semanticsAction = OnOffSemantics(this.context, wizardReadyState, 22);
                composer.w(semanticsAction);
            }
            composer.v();
            val semanticsModifier = Q0.l_2.a(switchModifier, false, semanticsAction as Function1<Any?, Unit>);
            // wizardReadyState.value is read both here and in the fourth argument below. When it
            // is true, the call gets true plus TemplateScreenComposables.composableTen; when it is
            // false, it gets false plus null.
            val checked = wizardReadyState.value;
            val colors = p5_2.a(composer);
            r5_2.a(
                checked, null, semanticsModifier,
                if (wizardReadyState.value) TemplateScreenComposables.composableTen else null,
                false, colors, composer, 48, 80
            );
            composer.D()
        }
    }
}
