/*
 * Draws a list header whose text comes from the mobile_settings_title_other_options string
 * resource, inside one node whose modifier chain is built from the fixed values 1.0f, 40f, 16f and
 * 8f. Everything runs in a single invoke call. A flag check on p3 either skips the body or opens
 * the node on p2, writes its policy, local map, key and modifier, emits the text with G5_2.b, and
 * closes the node with p2.D().
 */
package app.sharing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.Modifier

import nl.lanlano.whistle.R

data object OtherOptionsHeader : (LazyItemScope, Composer, Int) -> Unit {
  override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
    // The body is replaced by p2.e() only when bits 0x11 of p3 read exactly 16 (0x10 set, 0x01
    // clear) and p2.y() also returns true; a p3 of 0 or 17 always builds the header.
    if ((p3 and 0x11) == 16 && p2.y()) {
      p2.e()
    } else {
      val companion = androidx.compose.ui.k_2.V
      val propsAsFoundByAst: Modifier = androidx.compose.foundation.layout.Y_2.b(
        androidx.compose.foundation.layout.Y_2.e(companion, 1.0f), 0.0f, 40f, 1
      )
      // The same 16f goes to both b_2.p and the second b_2.o call, so changing it moves both steps
      // of the chain.
      val expressionAttributeBuilder = 16f
      val bulletedList: Modifier =
        androidx.compose.foundation.layout.b_2.p(propsAsFoundByAst, 0.0f, expressionAttributeBuilder, 0.0f, 0.0f, 13)
      val position: Modifier = androidx.compose.foundation.layout.b_2.o(bulletedList, 0.0f, 8f, 1)
      val unpositioned: Modifier = androidx.compose.foundation.layout.b_2.o(position, expressionAttributeBuilder, 0.0f, 2)
      val rowPolicy = androidx.compose.foundation.layout.V_2.b(
        androidx.compose.foundation.layout.k_2.a,
        androidx.compose.ui.b_2.j,
        p2,
        0
      )
      val compositeKey = p2.z()
      val localMap: CompositionLocalMap = p2.o()
      val paddingModifier: Modifier = l0.d.c(p2, unpositioned)
      val constructor = K0.h.b
      // When p2.F() is null the header is never drawn, because e() throws before any node is
      // opened.
      if (p2.F() == null) {
        e()
      } else {
        p2.x()
        if (p2.n()) {
          p2.I(constructor)
        } else {
          p2.p()
        }
        Z.e.M(p2, rowPolicy, K0.h.e)
        Z.e.M(p2, localMap, K0.h.d)
        val setCompositeKey = K0.h.f
        // x.a_2.p runs on the p2.n() branch, or when p2.g() differs from the key read before the
        // node was opened; an unchanged key on a later pass skips it.
        if (p2.n() || p2.g() != compositeKey) {
          x.a_2.p(compositeKey, p2, compositeKey, setCompositeKey)
        }
        Z.e.M(p2, paddingModifier, K0.h.c)
        val s = u3.c_2.J(R.string.mobile_settings_title_other_options, p2)
        val textStyle = androidx.compose.ui.text.J_2(
          0L, t3.c_2.t(16), null, null, null,
          0L, 0, 0L, null, null,
          0, 16777213
        )
        G5_2.b(
          s,
          androidx.compose.foundation.layout.Y_2.e(companion, 1.0f),
          0L,
          0L,
          null,
          null,
          null,
          0L,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          textStyle,
          p2,
          48,
          1572864,
          65532
        )
        p2.D()
      }
    }
  }

  /**
   * Returns Nothing, so callers need no code after it: Z.e.A() is called, and if that returns, a
   * NullPointerException is thrown.
   */
  private fun e(): Nothing {
    Z.e.A()
    throw NullPointerException()
  }
}
