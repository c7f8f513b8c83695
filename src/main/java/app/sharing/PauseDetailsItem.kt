/*
 * Renders one pause line in a match's history details: a formatted resource string with two times
 * built from the interval and the session, drawn as full-width text in the color scheme's o field
 * at size value 20.
 */
package app.sharing

import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.f0_2
import androidx.compose.material3.o
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.k_2
import androidx.compose.ui.text.J_2
import app.card.Match2
import app.card.SyncSettings
import kotlin.jvm.internal.Ref
import nl.lanlano.whistle.R

class PauseDetailsItem(
    private val sessionRef: Ref.ObjectRef<Match2>,
    private val interval: SyncSettings,
    // Both variants render the same row.
    @Suppress("unused") private val kind: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Draws nothing but calls composer.e() when changed masked with 0x11 is 16 and
        // composer.y() is true.
        if (((changed and 0x11) == 16) && composer.y()) {
            composer.e()
        } else {
            val session = sessionRef.element
            // Start is relative to the session's start offset: startMillis 125000 with startOffset
            // 5000 passes 120000 ms to formatMinutesSeconds.
            val start = Match2.formatMinutesSeconds(interval.startMillis - session.startOffset)
            // The second value is a difference, not an end time: intervalMillis 185000 minus
            // startMillis 125000 gives 60000 ms.
            val end = Match2.formatMinutesSeconds(interval.intervalMillis - interval.startMillis)
            val text = u3.c_2.K(
                R.string.mobile_historydetails_time_pausesinjuries_details,
                arrayOf<Any?>(start, end),
                composer
            )
            val style = J_2(
                (composer.E(f0_2.a) as d0_2).o,
                t3.c_2.t(20), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
            )
            G5_2.b(
                text, Y_2.e(k_2.V, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style,
                composer, 48, 0, 65532
            )
        }
    }
}
