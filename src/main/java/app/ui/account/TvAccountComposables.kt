/*
 * Renders one of four small account-screen pieces of Compose UI, chosen by the integer passed at
 * construction. The four shared instances in the companion are handed out as three-argument
 * lambdas. When the runtime invokes one, invoke casts the arguments and calls the matching private
 * content method with a scope, the Composer and an Int. The scoreboard item and the signup text
 * skip their body when that Int and composer.y() match a pattern; the two passkey hints always
 * draw their text.
 */
package app.ui.account

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import nl.lanlano.whistle.R

// Each instance renders one of the account screen snippets, selected by variant
class TvAccountComposables(val variant: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Each field holds one shared instance per variant, so callers pass these objects instead of
     * building new ones.
     */
    companion object {
        @JvmField
        val scoreboardItem = TvAccountComposables(0)

        @JvmField
        val passkeyHint1 = TvAccountComposables(1)

        @JvmField
        val passkeyHint2 = TvAccountComposables(2)

        @JvmField
        val signupOtherOptions = TvAccountComposables(3)
    }

    /**
     * The casts throw ClassCastException if the runtime passes a different scope type or a
     * non-Number third argument; only 0, 1 and 2 are matched explicitly, and every other variant
     * value falls through to the signup options text.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        return when (variant) {
            0 -> scoreboardItemContent(o as LazyItemScope, o1 as Composer, (o2 as Number).toInt())
            1 -> passkeyHint1Content(o as AnimatedVisibilityScope, o1 as Composer, (o2 as Number).toInt())
            2 -> passkeyHint2Content(o as AnimatedVisibilityScope, o1 as Composer, (o2 as Number).toInt())
            else -> signupOtherOptionsContent(o as RowScope, o1 as Composer, (o2 as Number).toInt())
        }
    }

    /**
     * Builds a bordered, clipped box holding the scoreboard image, emitting a layout node between
     * composer.x() and composer.D().
     */
    private fun scoreboardItemContent(item: LazyItemScope, composer: Composer, i: Int): Unit {
        // The body is skipped through composer.e() only when bit 0 of i is clear and bit 4 is set
        // and composer.y() returns true; for example i = 16 gives 16 and 17 = 16, so y() is
        // consulted, while i = 17 gives 17 and the body always runs.
        if ((i and 17) == 16 && composer.y()) {
            composer.e()
        } else {
            val companion = androidx.compose.ui.k_2.V
            val padding: Modifier =
                androidx.compose.foundation.layout.b_2.m(
                    androidx.compose.foundation.layout.Y_2.e(companion, 1.0f), 4f
                )
            // A 1 dp stroke whose colour comes from s0.t_2.d_2, converted to ULong for the Color
            // constructor.
            val stroke = BorderStroke(Dp(1f), Color(s0.t_2.d_2.toULong()))
            val cornerRadius = 16f
            // The 16f radius is reused below for the C0.c_2.D call, so the border and that second
            // shape keep matching corners; change both through cornerRadius.
            val shape2 = L.e.a(cornerRadius)
            val border: Modifier =
                padding.border(stroke.width, stroke.brush, shape2)
            val border2: Modifier =
                androidx.compose.foundation.a_2.a(
                    C0.c_2.D(border, 12f, L.e.a(cornerRadius), 28),
                    s0.t_2.e,
                    s0.I_2.a_3
                )
            val shape3 = androidx.compose.ui.b_2.e
            val rememberBoxMeasurePolicy: MeasurePolicy =
                androidx.compose.foundation.layout.p.e(shape3, false)
            // The hash and local map are read before the node branch and written afterwards with
            // Z.e.M.
            val compositeKeyHash: Int = composer.z()
            val localMap: CompositionLocalMap = composer.o()
            val currentCompositeKeyHash: Modifier =
                l0.d.c(composer, border2)
            val constructor = K0.h.b
            // If composer.F() is null, Z.e.A() runs and a NullPointerException is thrown, so
            // nothing after this is emitted.
            if (composer.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            composer.x()
            if (composer.n()) {
                composer.I(constructor)
            } else {
                composer.p()
            }
            Z.e.M(
                composer,
                rememberBoxMeasurePolicy,
                K0.h.e
            )
            Z.e.M(composer, localMap, K0.h.d)
            val setCompositeKeyHash = K0.h.f
            // x.a_2.p only runs when composer.n() is true or composer.g() differs from the hash
            // read above.
            if (composer.n() || composer.g() != compositeKeyHash) {
                x.a_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Z.e.M(composer, currentCompositeKeyHash, K0.h.c)
            // The image uses the scoreboard drawable, a localized content description and
            // ContentScale.Crop; the trailing 24960 and 104 are passed through unchanged.
            X4.a_2.e(t3.c_2.C(R.drawable.whistle_watch_scoreboard, 6, composer),
                u3.c_2.J(
                    R.string.mobile_account_tv_image_description,
                    composer
                ), androidx.compose.foundation.layout.b_2.o(
                    companion, 8f, 0.0f, 2
                ), null, androidx.compose.ui.layout.ContentScale.Crop, 0.0f, null, composer, 24960, 104)
            composer.D()
        }
        return Unit
    }

    /**
     * Draws the first passkey hint answer as text; the layout and style arguments match
     * passkeyHint2Content exactly, with only the string resource different, so layout changes
     * should be made in both.
     */
    private fun passkeyHint1Content(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, scope: Int): Unit {
        val string = u3.c_2.J(R.string.mobile_signin_troubleshooter_passkey_hint_1_answer, composer)
        val shape4 = t3.c_2.t(16)
        G5_2.b(
            string, androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.b_2.p(
                    androidx.compose.foundation.layout.b_2.p(
                        androidx.compose.foundation.layout.Y_2.e(
                            androidx.compose.ui.k_2.V,
                            1.0f
                        ), 0.0f, 5f, 0.0f, 0.0f, 13
                    ), 0.0f, 0.0f, 0.0f, 8f, 7
                ), 16f, 0.0f, 2
            ), 0L, shape4, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            null, composer, 3120, 0, 131060
        )
        return Unit
    }

    /**
     * Same text layout as passkeyHint1Content but with the second hint's answer string.
     */
    private fun passkeyHint2Content(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, scope: Int): Unit {
        val string = u3.c_2.J(R.string.mobile_signin_troubleshooter_passkey_hint_2_answer, composer)
        val shape4 = t3.c_2.t(16)
        G5_2.b(string, androidx.compose.foundation.layout.b_2.o(
            androidx.compose.foundation.layout.b_2.p(
                androidx.compose.foundation.layout.b_2.p(
                    androidx.compose.foundation.layout.Y_2.e(
                        androidx.compose.ui.k_2.V,
                        1.0f
                    ), 0.0f, 5f, 0.0f, 0.0f, 13
                ), 0.0f, 0.0f, 0.0f, 8f, 7
            ), 16f, 0.0f, 2
        ), 0L, shape4, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            null, composer, 3120, 0, 131060)
        return Unit
    }

    /**
     * Uses the same skip test as scoreboardItemContent on scope, then draws the "other options"
     * string with b1.i_2(3) as an extra argument and no modifier.
     */
    private fun signupOtherOptionsContent(rowScope: RowScope, composer: Composer, scope: Int): Unit {
        if ((scope and 17) == 16 && composer.y()) {
            composer.e()
        } else {
            G5_2.b(u3.c_2.J(R.string.mobile_signup_other_options, composer), null, 0L, t3.c_2.t(16), null, null, null, 0L, b1.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130550
            )
        }
        return Unit
    }
}
