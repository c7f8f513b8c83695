/*
 * Lazy-list item that emits one row, laid out by V_2.b, holding a single full-width 16 sp text
 * from the do-not-ask-again options string resource. The row's modifier nests several layout calls
 * around the base companion modifier, innermost first, using the values 1.0, 40, 24, 8 and 16. The
 * text is added only after the row node has its policy, locals and modifier set.
 */
package app.sharing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*
import nl.lanlano.whistle.R

object DoNotAskAgainOptionsItem : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, int: Int) {
        // With int 16 or 18 the masked value is 16, so if composer.y() also returns true only
        // composer.e() runs and the row is not built in this pass; 17 gives 17 and always takes
        // the else branch.
        if ((int and 0x11) == 16 && composer.y()) {
            composer.e()
        } else {
            val companion = androidx.compose.ui.k_2.V
            val modifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.Y_2.b(androidx.compose.foundation.layout.Y_2.e(companion, 1.0f), 0.0f, 40f, 1), 0.0f, 24f, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, 8f, 7), 16f, 0.0f, 2)
            val rowPolicy = androidx.compose.foundation.layout.V_2.b(androidx.compose.foundation.layout.k_2.a, androidx.compose.ui.b_2.j, composer, 0)
            // start a layout node and apply its measure policy, locals and modifier
            val keyHash = composer.z()
            val localMap = composer.o()
            val materialized = l0.d.c(composer, modifier)
            val constructor = K0.h.b
            if (composer.F() == null) {
                Z.e.A()
            }
            composer.x()
            if (composer.n()) {
                composer.I(constructor)
            } else {
                composer.p()
            }
            Z.e.M(composer, rowPolicy, K0.h.e)
            Z.e.M(composer, localMap, K0.h.d)
            val setKeyHash = K0.h.f
            // keyHash is read before the node opens; x.a_2.p is called for a new node or when the
            // value from composer.g() no longer matches it.
            if (composer.n() || composer.g() != keyHash) {
                x.a_2.p(keyHash, composer, keyHash, setKeyHash)
            }
            Z.e.M(composer, materialized, K0.h.c)
            val text = u3.c_2.J(R.string.mobile_settings_title_do_not_ask_again_otions, composer)
            val textStyle = androidx.compose.ui.text.J_2(0L, t3.c_2.t(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213)
            androidx.compose.material3.G5_2.b(text, androidx.compose.foundation.layout.Y_2.e(companion, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 1572864, 65532)
            composer.D()
        }
    }

}
