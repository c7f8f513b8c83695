/*
 * Builds a composable body that takes a Composer and change flags, with one of two layouts chosen
 * by the variant. Variants 0 through 6 all run the same body: when the first state is true, they
 * emit the String held in the second state as text, coloured from the current ColorScheme. Any
 * other variant draws an animated icon whose painter depends on the first state and whose tint
 * depends on the second, now read as a Boolean. It then registers two remembered suspend blocks,
 * created once per composition position, that both work on the first state. Every branch first
 * checks whether the composer lets it skip.
 */
package app.ui.account;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.G5_2;
import androidx.compose.material3.d0_2;
import androidx.compose.material3.f0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.navigation.DelayedFlipJobKt;
import app.navigation.ToggleCoroutine;

import kotlin.jvm.functions.Function2;

import nl.lanlano.whistle.R;

public final class CardIconContentLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    /**
     * Always read as a Boolean. The text variants use it to decide whether to emit anything, and
     * the icon variant feeds it into the painter and into the first remembered block.
     */
    public final MutableState visibleState;
    /**
     * The cast depends on the variant: variants 0 through 6 read it as a String, and the icon
     * variant reads it as a Boolean. Each instance must therefore be built with the state type
     * that its variant expects, or the cast throws a ClassCastException.
     */
    public final MutableState textState;

    public CardIconContentLambda(int i, MutableState mutableState, MutableState mutableState2) {
        this.variant = i;
        this.visibleState = mutableState;
        this.textState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the change flags equal 2 and the composer reports that
                // it may skip, the group is skipped and the output from the previous composition
                // is kept.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (((Boolean) this.visibleState.getValue()).booleanValue()) {
                    // Only the text and the colour vary. The colour comes from d0_2.w applied to
                    // the ColorScheme that composer.consume returns, so the text follows theme
                    // changes.
                    G5_2.b((String) this.textState.getValue(), null, d0_2.w((ColorScheme) composer.consume(f0_2.a)), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return K4.y_2.a;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else if (((Boolean) this.visibleState.getValue()).booleanValue()) {
                    G5_2.b((String) this.textState.getValue(), null, d0_2.w((ColorScheme) composer2.consume(f0_2.a)), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131066);
                }
                return K4.y_2.a;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else if (((Boolean) this.visibleState.getValue()).booleanValue()) {
                    G5_2.b((String) this.textState.getValue(), null, d0_2.w((ColorScheme) composer3.consume(f0_2.a)), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131066);
                }
                return K4.y_2.a;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else if (((Boolean) this.visibleState.getValue()).booleanValue()) {
                    G5_2.b((String) this.textState.getValue(), null, d0_2.w((ColorScheme) composer4.consume(f0_2.a)), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131066);
                }
                return K4.y_2.a;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else if (((Boolean) this.visibleState.getValue()).booleanValue()) {
                    G5_2.b((String) this.textState.getValue(), null, d0_2.w((ColorScheme) composer5.consume(f0_2.a)), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131066);
                }
                return K4.y_2.a;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else if (((Boolean) this.visibleState.getValue()).booleanValue()) {
                    G5_2.b((String) this.textState.getValue(), null, d0_2.w((ColorScheme) composer6.consume(f0_2.a)), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131066);
                }
                return K4.y_2.a;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else if (((Boolean) this.visibleState.getValue()).booleanValue()) {
                    G5_2.b((String) this.textState.getValue(), null, d0_2.w((ColorScheme) composer7.consume(f0_2.a)), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131066);
                }
                return K4.y_2.a;
            default:
                Composer composer8 = (Composer) obj;
                // Passed unchanged as the second argument when the drawable is loaded.
                int i = 54;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    androidx.compose.animation.graphics.vector.AnimatedImageVector icon = u3.c_2.o(R.drawable.ic_horloge_push_templates, i, composer8);
                    boolean booleanValue = ((Boolean) this.visibleState.getValue()).booleanValue();
                    // Because the painter is built with the visibility flag as an input, a change
                    // to visibleState recomposes this icon with a different painter argument.
                    androidx.compose.ui.graphics.painter.Painter painter = t3.c_2.E(icon, Boolean.valueOf(booleanValue), composer8);
                    String description = u3.c_2.J(R.string.mobile_cards_fabgreen_icon_description, composer8);
                    long j;
                    // A set second state dims the icon tint.
                    if (!((Boolean) this.textState.getValue()).booleanValue()) {
                        // The two tint branches open replace groups with different keys, so
                        // Compose keeps the slot contents of each branch separate when the flag
                        // changes.
                        composer8.startReplaceGroup(-159980884);
                        j = d0_2.d((ColorScheme) composer8.consume(f0_2.a));
                    } else {
                        composer8.startReplaceGroup(-159978646);
                        j = s0.t_2.b(0.38f, d0_2.d((ColorScheme) composer8.consume(f0_2.a)));
                    }
                    long j2 = j;
                    // Closes whichever of the two groups was opened above. Moving the call into
                    // only one branch would leave the groups unbalanced.
                    composer8.endReplaceGroup();
                    androidx.compose.ui.Modifier kVar = androidx.compose.ui.k_2.V;
                    // Draws the painter together with the description string and the chosen tint.
                    androidx.compose.material3.a2_2.a(painter, description, androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.Y_2.u(kVar, 24)), j2, composer8, 384, 0);
                    // visibleState is read again after drawing, and the value read here is what
                    // gets passed to the first Z.D_2.d call.
                    final boolean booleanValue3 = ((Boolean) this.visibleState.getValue()).booleanValue();
                    final MutableState mutableState = this.visibleState;
                    composer8.startReplaceGroup(5004770);
                    Object g = composer8.rememberedValue();
                    Object empty = Z.l_2.a;
                    // The block is created and stored only when the remembered slot still holds
                    // the value in empty. Later recompositions reuse the stored instance instead
                    // of creating a new lambda.
                    if (g == empty) {
                        // The coroutine scope argument is ignored. Only the captured state and the
                        // continuation reach DelayedFlipJobKt.delayedFlipJob.
                        g = (Function2) (scope, continuation) -> DelayedFlipJobKt.delayedFlipJob(mutableState, (kotlin.coroutines.Continuation) continuation);
                        composer8.updateRememberedValue(g);
                    }
                    Function2 function2 = (Function2) g;
                    composer8.endReplaceGroup();
                    Z.D_2.d(composer8, booleanValue3, function2);
                    final MutableState mutableState2 = this.visibleState;
                    composer8.startReplaceGroup(5004770);
                    Object g2 = composer8.rememberedValue();
                    if (g2 == empty) {
                        // The ToggleCoroutine is built with a null continuation and stored the
                        // same way, so it is created at most once per composition position.
                        g2 = new ToggleCoroutine(mutableState2, null);
                        composer8.updateRememberedValue(g2);
                    }
                    Function2 function22 = (Function2) g2;
                    composer8.endReplaceGroup();
                    // Unlike the first call, this one receives the constant K4.y_2.a object in
                    // place of the visibility flag.
                    Z.D_2.d(composer8, K4.y_2.a, function22);
                }
                return K4.y_2.a;
        }
    }
}
