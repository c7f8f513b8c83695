package app.match.ui

import androidx.compose.material3.G5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*
import app.card.NamedItem
import com.google.maps.android.compose.TileOverlay
import kotlin.jvm.internal.Ref
import com.google.maps.android.heatmaps.HeatmapTileProvider

/**
 * variant 0 expects target to be a NamedItem. Any other variant expects a Ref.ObjectRef whose
 * element is a HeatmapTileProvider; a different type fails with ClassCastException.
 */
class StatLabelOrHeatmap(val variant: Int, val target: Any?) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                if ((changed and 3) == 2 && composer.y()) {
                    composer.e()
                } else {
                    val item = target as NamedItem
                    // Example: amount 3 and name "Goals" render as "+3   Goals", with three spaces
                    // between them.
                    G5_2.b(
                        "+${item.amount}   ${item.name}",
                        null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.J_2(
                            0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213,
                        ),
                        composer, 0, 1572864, 65534,
                    )
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.y()) {
                    composer.e()
                } else {
                    // The heatmap is a late-initialized value shared by reference
                    val heatmap = (target as Ref.ObjectRef<*>).element
                        ?: throw UninitializedPropertyAccessException("lateinit property heatmap has not been initialized")
                    // A null element throws before this point, so the chart is only drawn once the
                    // heatmap has been assigned. The heatmap is maps-utils' tile provider, drawn as
                    // maps-compose's tile overlay on the map.
                    composeIn(composer) { TileOverlay(tileProvider = heatmap as HeatmapTileProvider) }
                }
            }
        }
    }
}
