// SafeCollector and AbortFlowException are internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.preferences

import app.interaction.InteractionCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

/**
 * source and extra are untyped and are cast according to kind when collect runs, so a pairing that
 * does not match its kind fails with ClassCastException only then, not at construction.
 */
class PreferencesFlow(val kind: Int,val source: Any?,val extra: Any?) : Flow<Any?>
{
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when(kind){
            // Each upstream Preferences snapshot is mapped to UserPreferences or null before it
            // reaches the downstream collector.
            0->{(source as Flow<Any?>).collect(PreferencesCollector(collector,extra as DataStoreRepository,1))}
            // Here the downstream collector is the second argument to InteractionCollector,
            // whereas kind 3 passes it third.
            1->{(source as Flow<Any?>).collect(InteractionCollector(6, collector,extra))}
            // source must be a suspend lambda on FlowCollector; whatever it emits reaches
            // downstream before any value of extra.
            2->{
                // run the start action through a safe collector, then collect the upstream flow
                val safeCollector = SafeCollector(collector, coroutineContext)
                // The lambda emits through SafeCollector, which checks that emissions stay in the
                // collecting coroutine's context.
                try {
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Runs even when the lambda throws, and in that case extra is never collected.
                    safeCollector.releaseIntercepted()
                }
                (extra as Flow<Any?>).collect(collector)
            }
            // source must itself be a PreferencesFlow here, and extra is handed to the wrapping
            // collector.
            3->{
                val whileCollector = InteractionCollector(10, extra, collector)
                try {
                    (source as PreferencesFlow).collect(whileCollector)
                } catch (e: AbortFlowException) {
                    // only the abort raised by this collector ends the flow quietly
                    if (e.owner !== whileCollector) throw e
                }
            }
            else->{(source as Flow<Any?>).collect(InteractionCollector(12,collector,extra))}
        }
    }

}
