/*
 * Picks between two composable bodies by the branch fixed at construction, and both bodies read
 * the Boolean held in the shared error state. Branches 6, 12, 21, 24, 25, 26 and 28 pass a2_2.a
 * four values: a drawable, a string, a modifier scaled by 1 or 0 from the flag, and a color from
 * the current color scheme. Branches 9, 10, 11, 16 and 19, and every value without its own case,
 * pass the flag itself to B1.a.a. Each path first tests the changed flags against the composer and
 * then returns the unit read at the start of invoke.
 */
package app.ui.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;
import nl.lanlano.whistle.R;

/**
 * Compose content lambda that runs one of its numbered bodies, or a default, chosen by branch.
 * Branches 0-5, 7, 8, 13-15, 17, 18, 20, 22, 23 and 27, which nothing builds, moved to
 * ErrorContentLambdaRest.java.
 * Every body works from the same error state and returns the same unit object.
 */
public final class ErrorContentLambda implements Function2 {

    /**
     * Every body reads this state on each invoke, and it must hold a Boolean because the value is
     * cast to Boolean. In the float bodies a null value makes the unboxing throw.
     */
    public final MutableState error;

    /* Selects which composable body this lambda runs. */
    public final int branch;

    /**
     * Stores both arguments as given and accepts any int, so values without their own case fall
     * through to the default body.
     */
    public ErrorContentLambda(MutableState error, int branch) {
        this.error = error;
        this.branch = branch;
    }

    /**
     * Takes the composer and the changed flags as plain Objects, so fg must be a Number and
     * composerObj a Composer or the casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object composerObj, Object fg) {
        // Only the low two bits of changed are examined below, and every case ignores the
        // remaining bits.
        int changed = ((Number) fg).intValue();
        kotlin.Unit unit = K4.y_2.a;
        // Read before the switch even though only the a2_2.a bodies use it.
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.k_2.V;
        // Each branch skips its content when the composer reports nothing changed.
        switch (branch) {
            // This is the skip test written the other way round: (changed & 3) != 2 || !skipping
            // is true exactly when the skip condition is false. For example, changed = 6 gives 6 &
            // 3 = 2, so the body is skipped only if the composer also reports skipping. Changed =
            // 1 gives 1, and the body runs whatever the composer reports.
            case 6: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The modifier factor is 1.0f when the error flag is true and 0.0f when it is
                    // false, and it is the only argument that follows the state. The color comes
                    // from the ColorScheme read through composer.consume on f0_2.a.
                    androidx.compose.material3.a2_2.a(t3.c_2.C(R.drawable.ic_error, 6, composer), u3.c_2.J(R.string.generic_error, composer), o.c_2.l(modifier, ((Boolean) error.getValue()).booleanValue() ? 1.0f : 0.0f), androidx.compose.material3.d0_2.w((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a)), composer, 0, 0);
                    break;
                } else {
                    // Keeps the content from the previous composition of this group instead of
                    // running the body again.
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 9: {
                Composer composer = (Composer) composerObj;
                // Case 9 and the default write the skip test in its positive form, and the effect
                // is the same as in the other cases.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // The Boolean is passed without unboxing, so a null state value reaches B1.a.a
                    // here instead of throwing.
                    androidx.compose.material3.B1.a.a((Boolean) error.getValue(), null, composer, 0);
                    break;
                }
            }
            // Cases 10, 11, 16 and 19 repeat the body of case 9 line for line, and cases 12, 21,
            // 24, 25, 26 and 28 repeat case 6. A change meant for all of them has to be made in
            // each copy.
            case 10: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.material3.B1.a.a((Boolean) error.getValue(), null, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 11: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.material3.B1.a.a((Boolean) error.getValue(), null, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 12: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.material3.a2_2.a(t3.c_2.C(R.drawable.ic_error, 6, composer), u3.c_2.J(R.string.generic_error, composer), o.c_2.l(modifier, ((Boolean) error.getValue()).booleanValue() ? 1.0f : 0.0f), androidx.compose.material3.d0_2.w((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a)), composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 16: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.material3.B1.a.a((Boolean) error.getValue(), null, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 19: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.material3.B1.a.a((Boolean) error.getValue(), null, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 21: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.material3.a2_2.a(t3.c_2.C(R.drawable.ic_error, 6, composer), u3.c_2.J(R.string.generic_error, composer), o.c_2.l(modifier, ((Boolean) error.getValue()).booleanValue() ? 1.0f : 0.0f), androidx.compose.material3.d0_2.w((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a)), composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 24: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.material3.a2_2.a(t3.c_2.C(R.drawable.ic_error, 6, composer), u3.c_2.J(R.string.generic_error, composer), o.c_2.l(modifier, ((Boolean) error.getValue()).booleanValue() ? 1.0f : 0.0f), androidx.compose.material3.d0_2.w((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a)), composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 25: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.material3.a2_2.a(t3.c_2.C(R.drawable.ic_error, 6, composer), u3.c_2.J(R.string.generic_error, composer), o.c_2.l(modifier, ((Boolean) error.getValue()).booleanValue() ? 1.0f : 0.0f), androidx.compose.material3.d0_2.w((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a)), composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 26: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.material3.a2_2.a(t3.c_2.C(R.drawable.ic_error, 6, composer), u3.c_2.J(R.string.generic_error, composer), o.c_2.l(modifier, ((Boolean) error.getValue()).booleanValue() ? 1.0f : 0.0f), androidx.compose.material3.d0_2.w((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a)), composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 28: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.material3.a2_2.a(t3.c_2.C(R.drawable.ic_error, 6, composer), u3.c_2.J(R.string.generic_error, composer), o.c_2.l(modifier, ((Boolean) error.getValue()).booleanValue() ? 1.0f : 0.0f), androidx.compose.material3.d0_2.w((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a)), composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Reached by every branch value without a case above, negative values included, and it
            // runs the same body as case 9.
            default: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    androidx.compose.material3.B1.a.a((Boolean) error.getValue(), null, composer, 0);
                    break;
                }
            }
        }
        // Reached after every case, skipped or not, because each path ends in break rather than
        // return.
        return unit;
    }
}
