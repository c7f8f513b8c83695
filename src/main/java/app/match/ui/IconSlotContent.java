/*
 * Supplies composable content for icon slots, with each instance bound to one MutableState and a
 * selector that picks the branch invoke runs. Every branch first checks the Compose change flags
 * and may skip to the group end. Selectors 0, 1, 3 and 4 remember a FlagResetLambda built from the
 * state and pass it, with a ComposableLambdas content, to k2_2.m. Selectors 2, 5, 6, 12, 16 and
 * the default hand the boxed Boolean to B1.a.a. The rest read the state as a Boolean to choose an
 * icon, a tint, a label or the visibility.
 */
package app.match.ui;

import androidx.compose.material3.B1;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.a2_2;
import androidx.compose.material3.d0_2;
import androidx.compose.material3.f0_2;
import androidx.compose.material3.k2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.k_2;

import androidx.compose.ui.draw.AlphaKt;
import app.animation.AnimationUtils;
import kotlin.Unit;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.StarKt;
import androidx.compose.material.icons.outlined.StarBorderKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import nl.lanlano.whistle.R;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class IconSlotContent implements Function2 {
    /**
     * Picks the branch in invoke. Values above 16 or below 0 fall to the default branch, which
     * behaves like selectors 2, 5, 6, 12 and 16.
     */
    public final int selector;
    /**
     * Read during composition in every branch. The branches that unbox it need a non-null Boolean,
     * otherwise the cast or unboxing throws.
     */
    public final MutableState state;

    public IconSlotContent(MutableState mutableState, int i) {
        this.selector = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Composer composer7 = (Composer) obj;
                // Skips when the low two bits of the change flags equal 2 and the composer allows
                // skipping, which keeps the earlier output. Any other flag value, or a composer
                // that cannot skip, runs the body. Every branch below repeats this check.
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // The remember sits in its own replace group, so its cached FlagResetLambda is
                    // read back from the same slot on each recomposition.
                    composer7.startReplaceGroup(5004770);
                    // The FlagResetLambda is rebuilt only when composer.G reports a change, or on
                    // the first pass while the slot still equals Composer.Companion.getEmpty().
                    boolean changed0 = composer7.changed(this.state);
                    // changed() compares the MutableState object, not its current value. Writing a
                    // new Boolean into the same state keeps the remembered lambda, and only a
                    // different state instance rebuilds it.
                    MutableState mutableState14 = this.state;
                    Object remembered0 = composer7.rememberedValue();
                    if (changed0 || remembered0 == Composer.Companion.getEmpty()) {
                        remembered0 = new FlagResetLambda(mutableState14, 2);
                        composer7.updateRememberedValue(remembered0);
                    }
                    composer7.endReplaceGroup();
                    // The same remembered instance is passed on each recomposition while the state
                    // object stays the same. Variant 2 pairs here with ComposableLambdas.lambda3.
                    k2_2.m((Function0) remembered0, null, false, null, null, null, ComposableLambdas.lambda3, composer7, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    // Differs from selector 0 only in the FlagResetLambda variant (3) and the
                    // content passed on (lambda4).
                    composer8.startReplaceGroup(5004770);
                    boolean changed1 = composer8.changed(this.state);
                    MutableState mutableState15 = this.state;
                    Object remembered1 = composer8.rememberedValue();
                    if (changed1 || remembered1 == Composer.Companion.getEmpty()) {
                        remembered1 = new FlagResetLambda(mutableState15, 3);
                        composer8.updateRememberedValue(remembered1);
                    }
                    composer8.endReplaceGroup();
                    k2_2.m((Function0) remembered1, null, false, null, null, null, ComposableLambdas.lambda4, composer8, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    // The Boolean is passed boxed and not read here, so a null value reaches
                    // B1.a.a unchanged. Only a non-Boolean value fails, at the cast.
                    B1.a.a((Boolean) this.state.getValue(), null, composer9, 0);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    // Selectors 3 and 4 repeat the remember pattern with variants 6 and 7, paired
                    // with iconButtonContent and lambda5 respectively.
                    composer10.startReplaceGroup(5004770);
                    boolean changed3 = composer10.changed(this.state);
                    MutableState mutableState16 = this.state;
                    Object remembered3 = composer10.rememberedValue();
                    if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                        remembered3 = new FlagResetLambda(mutableState16, 6);
                        composer10.updateRememberedValue(remembered3);
                    }
                    composer10.endReplaceGroup();
                    k2_2.m((Function0) remembered3, null, false, null, null, null, ComposableLambdas.iconButtonContent, composer10, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    composer11.startReplaceGroup(5004770);
                    boolean changed4 = composer11.changed(this.state);
                    MutableState mutableState17 = this.state;
                    Object remembered4 = composer11.rememberedValue();
                    if (changed4 || remembered4 == Composer.Companion.getEmpty()) {
                        remembered4 = new FlagResetLambda(mutableState17, 7);
                        composer11.updateRememberedValue(remembered4);
                    }
                    composer11.endReplaceGroup();
                    k2_2.m((Function0) remembered4, null, false, null, null, null, ComposableLambdas.lambda5, composer11, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    B1.a.a((Boolean) this.state.getValue(), null, composer12, 0);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    B1.a.a((Boolean) this.state.getValue(), null, composer13, 0);
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    // Selectors 7, 8, 13, 14 and 15 are identical: the ic_error drawable with the
                    // generic_error description, tinted with d0_2.w applied to the ColorScheme
                    // consumed from f0_2.a.
                    Painter errorIcon7 = PainterResources_androidKt.painterResource(R.drawable.ic_error, composer14, 6);
                    long errorTint7 = d0_2.w((ColorScheme) composer14.consume(f0_2.a));
                    // Alpha hides the icon without removing it, so the slot keeps its size in both
                    // states. Example: state false gives alpha 0.0f, and the icon is still laid
                    // out but invisible.
                    a2_2.a(errorIcon7, StringResources_androidKt.stringResource(R.string.generic_error, composer14, 0), AlphaKt.alpha(k_2.V, ((Boolean) this.state.getValue()).booleanValue() ? 1.0f : 0.0f), errorTint7, composer14, 0, 0);
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    Painter errorIcon8 = PainterResources_androidKt.painterResource(R.drawable.ic_error, composer15, 6);
                    long errorTint8 = d0_2.w((ColorScheme) composer15.consume(f0_2.a));
                    a2_2.a(errorIcon8, StringResources_androidKt.stringResource(R.string.generic_error, composer15, 0), AlphaKt.alpha(k_2.V, ((Boolean) this.state.getValue()).booleanValue() ? 1.0f : 0.0f), errorTint8, composer15, 0, 0);
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    // The add icon and its label never change with the state; only the tint
                    // follows it.
                    ImageVector addIcon = AddKt.getAdd(Icons.Filled.INSTANCE);
                    String addLabel = StringResources_androidKt.stringResource(R.string.mobile_templates_add_template_button, composer16, 0);
                    long addTint;
                    // State false uses d0_2.d of the ColorScheme as is, while state true passes
                    // that colour with 0.38f through s0.t_2.b. Each path opens a replace group
                    // under its own key, so the composer keeps the two consume calls in separate
                    // groups when the state flips.
                    if (!((Boolean) this.state.getValue()).booleanValue()) {
                        composer16.startReplaceGroup(-518374991);
                        addTint = d0_2.d((ColorScheme) composer16.consume(f0_2.a));
                    } else {
                        composer16.startReplaceGroup(-518372736);
                        addTint = s0.t_2.b(0.38f, d0_2.d((ColorScheme) composer16.consume(f0_2.a)));
                    }
                    // Closes whichever of the two groups was opened, which keeps starts and ends
                    // balanced on both paths.
                    composer16.endReplaceGroup();
                    a2_2.b(addIcon, addLabel, null, addTint, composer16, 0, 4);
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    ImageVector imageVectorCache;
                    // True shows the filled star and false the outlined star: material's
                    // Icons.Filled.Star and Icons.Outlined.StarBorder, whose vector building and
                    // caching R8 had inlined here.
                    if (((Boolean) this.state.getValue()).booleanValue()) {
                        imageVectorCache = StarKt.getStar(Icons.Filled.INSTANCE);
                    } else {
                        imageVectorCache = StarBorderKt.getStarBorder(Icons.Outlined.INSTANCE);
                    }
                    // The description string is the same in both states; only the icon changes.
                    a2_2.b(imageVectorCache, StringResources_androidKt.stringResource(R.string.mobile_template_topappbar_fav_icon, composer17, 0), null, 0L, composer17, 0, 12);
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    int flashIconRes;
                    // State true picks ic_flash_off with mobile_camera_scan_flash_off, and false
                    // picks the _on pair. Icon and label come from two reads of the same state
                    // within one composition, so they come out as a matching pair.
                    if (((Boolean) this.state.getValue()).booleanValue()) {
                        composer18.startReplaceGroup(-1023234653);
                        flashIconRes = R.drawable.ic_flash_off;
                    } else {
                        composer18.startReplaceGroup(-1023233022);
                        flashIconRes = R.drawable.ic_flash_on;
                    }
                    // painterResource runs before endReplaceGroup, so the painter lookup belongs
                    // to the group of the branch that was taken.
                    Painter flashIcon = PainterResources_androidKt.painterResource(flashIconRes, composer18, 6);
                    composer18.endReplaceGroup();
                    int flashLabelKey;
                    int flashLabelRes;
                    if (((Boolean) this.state.getValue()).booleanValue()) {
                        flashLabelKey = -1023229936;
                        flashLabelRes = R.string.mobile_camera_scan_flash_off;
                    } else {
                        flashLabelKey = -1023227889;
                        flashLabelRes = R.string.mobile_camera_scan_flash_on;
                    }
                    // Unlike the other icon branches, the tint is fixed here instead of read from
                    // the ColorScheme, and the modifier is k_2.V passed through Y_2.q with 54.
                    a2_2.a(flashIcon, AnimationUtils.stringResourceScoped(composer18, flashLabelKey, flashLabelRes, composer18), androidx.compose.foundation.layout.Y_2.q(k_2.V, 54), ColorKt.Color(0xFFFFFFFFL) /* the flash icon in white over the camera preview */, composer18, 3456, 0);
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    B1.a.a((Boolean) this.state.getValue(), null, composer19, 0);
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer20 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                } else {
                    // Selector 13 repeats selector 7, as do 14 and 15 below, so a change to the
                    // error icon has to be made in all five copies.
                    Painter errorIcon13 = PainterResources_androidKt.painterResource(R.drawable.ic_error, composer20, 6);
                    long errorTint13 = d0_2.w((ColorScheme) composer20.consume(f0_2.a));
                    a2_2.a(errorIcon13, StringResources_androidKt.stringResource(R.string.generic_error, composer20, 0), AlphaKt.alpha(k_2.V, ((Boolean) this.state.getValue()).booleanValue() ? 1.0f : 0.0f), errorTint13, composer20, 0, 0);
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer21 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                } else {
                    Painter errorIcon14 = PainterResources_androidKt.painterResource(R.drawable.ic_error, composer21, 6);
                    long errorTint14 = d0_2.w((ColorScheme) composer21.consume(f0_2.a));
                    a2_2.a(errorIcon14, StringResources_androidKt.stringResource(R.string.generic_error, composer21, 0), AlphaKt.alpha(k_2.V, ((Boolean) this.state.getValue()).booleanValue() ? 1.0f : 0.0f), errorTint14, composer21, 0, 0);
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer22 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                } else {
                    Painter errorIcon15 = PainterResources_androidKt.painterResource(R.drawable.ic_error, composer22, 6);
                    long errorTint15 = d0_2.w((ColorScheme) composer22.consume(f0_2.a));
                    a2_2.a(errorIcon15, StringResources_androidKt.stringResource(R.string.generic_error, composer22, 0), AlphaKt.alpha(k_2.V, ((Boolean) this.state.getValue()).booleanValue() ? 1.0f : 0.0f), errorTint15, composer22, 0, 0);
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer23 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer23.getSkipping()) {
                    composer23.skipToGroupEnd();
                } else {
                    B1.a.a((Boolean) this.state.getValue(), null, composer23, 0);
                }
                return Unit.INSTANCE;
            default:
                // Reached for any selector above 16 or below 0, and it renders exactly like
                // selector 16.
                Composer composer24 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer24.getSkipping()) {
                    composer24.skipToGroupEnd();
                } else {
                    B1.a.a((Boolean) this.state.getValue(), null, composer24, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
