/*
 * Emits one column whose node is opened with the same steps as the other items here, then adds the
 * two texts in order, so the answer always sits above the link. Both use the value 16 named
 * horizontalPadding. Only the link gets the extra 8 in its chain, a colour from field a of the
 * d0_2 object read through composer.E, and a click modifier.
 */
package app.sharing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.a
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*
import androidx.navigation.NavHostController
import app.navigation.ExplainerNavAction
import nl.lanlano.whistle.R

/**
 * Animated-visibility content with an 18 sp answer text and, under it, an 18 sp link text whose
 * click opens the TV explainer (ExplainerNavAction 6 on linkHandler).
 */
class LinkShareExplainerContent(private val linkHandler: NavHostController) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, int: Int) {
        val modifier = androidx.compose.ui.k_2.V
        val measurePolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.b_2.m, composer, 0)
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
        Z.e.M(composer, measurePolicy, K0.h.e)
        Z.e.M(composer, localMap, K0.h.d)
        val setKeyHash = K0.h.f
        if (composer.n() || composer.g() != keyHash) {
            x.a_2.p(keyHash, composer, keyHash, setKeyHash)
        }
        Z.e.M(composer, materialized, K0.h.c)
        val answer = u3.c_2.J(R.string.mobile_linkshare_explainer_answer_2, composer)
        val answerFontSize = t3.c_2.t(18)
        // answerModifier uses 5 where linkModifier uses 2 in the same position of the b_2.p call,
        // so the two lines' spacing depends on both values.
        val answerModifier = androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.Y_2.e(modifier, 1.0f), 0.0f, 5f, 0.0f, 0.0f, 13)
        val horizontalPadding = 16f
        androidx.compose.material3.G5_2.b(answer, androidx.compose.foundation.layout.b_2.o(answerModifier, horizontalPadding, 0.0f, 2), 0L, answerFontSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060)
        val text = u3.c_2.J(R.string.mobile_linkshare_explainer_answer_2_link, composer)
        val fontSize = t3.c_2.t(18)
        val color = (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).a
        val linkModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.Y_2.e(modifier, 1.0f), 0.0f, 2f, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, 8f, 7), horizontalPadding, 0.0f, 2)
        // The ExplainerNavAction is rebuilt only when composer.l reports linkHandler as changed or
        // the value from composer.g() equals Z.l_2.a; otherwise that stored instance is reused, so
        // recomposing with the same NavHostController keeps one click lambda.
        composer.H(5004770)
        val handler = linkHandler
        val argument = composer.l(handler)
        var rememberedValue = composer.g()
        if (argument || rememberedValue == Z.l_2.a) {
            rememberedValue = ExplainerNavAction(handler, 6)
            composer.w(rememberedValue)
        }
        val onClick = rememberedValue as () -> Unit
        composer.v()
        // The click handler is attached outermost, after every call in linkModifier's chain.
        androidx.compose.material3.G5_2.b(text, androidx.compose.foundation.a_2.f(linkModifier, false, null, onClick, 7), color, fontSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056)
        composer.D()
    }
}
