/*
 * Draws with a fixed color through DrawScope.V each time it is invoked on a DrawScope, passing a
 * radius and a centre point that are both derived from scope.d(). The variant field only selects a
 * branch of the when, and every branch passes the same kinds of arguments in the same order.
 */
package app.sharing

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.V
import androidx.compose.ui.graphics.drawscope.d

class HaloDrawer(val color: Long, val variant: Int) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        // Every variant draws the same: radius is the smaller side of the area plus 5, centred on it.
        when (variant) {
            0 -> {
                // Nothing is cached between calls: radius and centre are recomputed from scope.d()
                // on every invoke, so one HaloDrawer follows a scope whose size changes.
                val radius: Float = r0.f_2.c(scope.d()) + 5f
                val centerX = r0.c_2.d(o.c_2.A(scope.d()))
                val centerY = r0.c_2.e(o.c_2.A(scope.d()))
                val center = androidx.camera.core.impl.utils.e.f(centerX, centerY)
                DrawScope.V(scope, color, radius, center, null, 120)
            }
            1 -> {
                val radius: Float = r0.f_2.c(scope.d()) + 5f
                val centerX = r0.c_2.d(o.c_2.A(scope.d()))
                val centerY = r0.c_2.e(o.c_2.A(scope.d()))
                val center = androidx.camera.core.impl.utils.e.f(centerX, centerY)
                DrawScope.V(scope, color, radius, center, null, 120)
            }
            else -> {
                val radius: Float = r0.f_2.c(scope.d()) + 5f
                val centerX = r0.c_2.d(o.c_2.A(scope.d()))
                val centerY = r0.c_2.e(o.c_2.A(scope.d()))
                val center = androidx.camera.core.impl.utils.e.f(centerX, centerY)
                DrawScope.V(scope, color, radius, center, null, 120)
            }
        }
    }
}
