/*
 * Single Function2 class that supplies sixteen composable bodies, one per static instance, each
 * fixed by the index given at construction. invoke receives a Composer and a numeric flags value.
 * Every branch starts with the same skip check before drawing, and every branch returns Unit.
 * Indexes 1 through 8 draw identical content, as do 14 and the default branch. Those instances
 * therefore differ only in identity and in the key under which the ComposableLambda wrappers in
 * the other files register them.
 */
package app.sharing;

import androidx.compose.foundation.layout.Y_2;
import androidx.compose.material3.G5_2;
import androidx.compose.material3.J_2;
import androidx.compose.material3.a2_2;
import androidx.compose.material3.p5_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.k_2;

import app.ui.util.ComposeUtils;
import app.ui.icons.IconUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nl.lanlano.whistle.R;
import androidx.compose.ui.res.StringResources_androidKt;
import b1.i_2;
import androidx.compose.ui.unit.TextUnitKt;

// Shared composable bodies; the index picks which one is drawn.
public final class ScreenLambdas implements Function2 {
    /**
     * Index 0 draws the edit icon described by the edit-score-type string;
     * ScreenComposables.scoreTypeEditComposable wraps it.
     */
    public static final ScreenLambdas scoreTypeEditLambda = new ScreenLambdas(0);

    /**
     * Index 1 is wrapped by TemplateComposables3.templateListComposable. For indexes 1 through 8,
     * the wrapper names in TemplateComposables3 do not follow these field names.
     */
    public static final ScreenLambdas templateScaffoldLambda = new ScreenLambdas(1);

    public static final ScreenLambdas templateBodyLambda = new ScreenLambdas(2);

    public static final ScreenLambdas templateCardLambda = new ScreenLambdas(3);

    /**
     * Index 4 is wrapped by TemplateComposables3.templateItemComposable.
     */
    public static final ScreenLambdas templateListLambda = new ScreenLambdas(4);

    public static final ScreenLambdas templateFooterLambda = new ScreenLambdas(5);

    public static final ScreenLambdas templateHeaderLambda = new ScreenLambdas(6);

    /**
     * Index 7 is wrapped by TemplateComposables3.templateTitleComposable.
     */
    public static final ScreenLambdas templateItemLambda = new ScreenLambdas(7);

    public static final ScreenLambdas templateActionLambda = new ScreenLambdas(8);

    /**
     * Index 9 resolves no string resource; it calls J_2.a.a with null and zero arguments and one
     * fixed flags value.
     */
    public static final ScreenLambdas permissionTextLambda = new ScreenLambdas(9);

    /**
     * Index 10 draws the edit icon described by the template-name string, and
     * TemplateComposables3.templateNameIconComposable wraps it.
     */
    public static final ScreenLambdas templateNameIconLambda = new ScreenLambdas(10);

    public static final ScreenLambdas pullToRefreshTitleLambda = new ScreenLambdas(11);

    /**
     * Index 12 renders a one-space string, not an empty one, with a modifier from Y_2.e(k_2.V,
     * 1.0F); OnboardingComposables.blankSpacer wraps it.
     */
    public static final ScreenLambdas blankSpacerLambda = new ScreenLambdas(12);

    public static final ScreenLambdas pullToRefreshDescriptionLambda = new ScreenLambdas(13);

    /**
     * Indexes 14 and 15 render the same welcome select-template string; MiscComposables wraps them
     * as selectTemplate and welcomeSelectTemplate.
     */
    public static final ScreenLambdas selectTemplateLambda = new ScreenLambdas(14);

    public static final ScreenLambdas welcomeSelectTemplateLambda = new ScreenLambdas(15);

    /**
     * The branch is chosen from this value on every invoke. It is final, so an instance always
     * draws the same content.
     */
    public final int index;

    /**
     * Any int is accepted; values outside 0 to 14 all take the default branch.
     */
    public ScreenLambdas(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.index) {
            case 0: {
                // The cast expects p1 to be a Composer; any other object throws
                // ClassCastException.
                Composer composer = (Composer) p1;
                // This skip rule is repeated in every branch, and p2 must be a Number. When its
                // value & 3 equals 2 (6 gives 2) and the composer reports skipping, the group is
                // skipped and nothing is drawn. A value such as 5 gives 1 and always draws.
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The description is resolved from resources through this composer during
                    // composition, so it is read again on each draw that is not skipped.
                    a2_2.b(IconUtils.editIcon(), StringResources_androidKt.stringResource(R.string.mobile_templates_scoretypes_edit_scoretype, composer, 0), null, 0L, composer, 0, 12);
                }
                // Each branch returns Unit whether it drew or skipped.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cases 1 to 8 all make this exact call: the ComposeUtils enabled icon, no
                    // description, a modifier from Y_2.q(k_2.V, p5_2.a), and the fixed flags 48
                    // and 8.
                    a2_2.b(ComposeUtils.enabledIcon(), null, Y_2.q(k_2.V, p5_2.a), 0L, composer, 48, 8);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    a2_2.b(ComposeUtils.enabledIcon(), null, Y_2.q(k_2.V, p5_2.a), 0L, composer, 48, 8);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    a2_2.b(ComposeUtils.enabledIcon(), null, Y_2.q(k_2.V, p5_2.a), 0L, composer, 48, 8);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    a2_2.b(ComposeUtils.enabledIcon(), null, Y_2.q(k_2.V, p5_2.a), 0L, composer, 48, 8);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    a2_2.b(ComposeUtils.enabledIcon(), null, Y_2.q(k_2.V, p5_2.a), 0L, composer, 48, 8);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    a2_2.b(ComposeUtils.enabledIcon(), null, Y_2.q(k_2.V, p5_2.a), 0L, composer, 48, 8);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    a2_2.b(ComposeUtils.enabledIcon(), null, Y_2.q(k_2.V, p5_2.a), 0L, composer, 48, 8);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    a2_2.b(ComposeUtils.enabledIcon(), null, Y_2.q(k_2.V, p5_2.a), 0L, composer, 48, 8);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    J_2.a.a(null, 0.0F, 0.0F, null, 0L, composer, 196608);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This has the same call shape as case 0 but a different description string.
                    a2_2.b(IconUtils.editIcon(), StringResources_androidKt.stringResource(R.string.mobile_template_template_name_edit_icon, composer, 0), null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The title and the description in case 13 share one shape: a resource string
                    // sized with TextUnitKt.getSp(18), with the other arguments null or zero.
                    G5_2.b(StringResources_androidKt.stringResource(R.string.mobile_templates_tooltip_pull_to_refresh_title, composer, 0), null, 0L, TextUnitKt.getSp(18), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    G5_2.b(" ", Y_2.e(k_2.V, 1.0F), 0L, 0L, null, null, null, 0L, i_2.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 54, 0, 130556);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This has the same shape as the title in case 11, using the description
                    // resource.
                    G5_2.b(StringResources_androidKt.stringResource(R.string.mobile_templates_tooltip_pull_to_refresh_description, composer, 0), null, 0L, TextUnitKt.getSp(18), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This is identical to the default branch; only the wrapper key and the
                    // instance differ.
                    G5_2.b(StringResources_androidKt.stringResource(R.string.mobile_welcome_select_template, composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Index 15 lands here, along with every index that matches no case.
            default: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    G5_2.b(StringResources_androidKt.stringResource(R.string.mobile_welcome_select_template, composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
