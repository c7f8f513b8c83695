/*
 * Turns each numeric value it receives into one list entry and emits that entry downstream, so a
 * numeric flow becomes a string flow.
 */
package app.match.ui

import kotlinx.coroutines.flow.FlowCollector

/** Maps each emitted index, shifted by the offset, cyclically onto the values list. */
class FilteredFlowCollector(
    val downstream: FlowCollector<String>,
    val offset: Int,
    val values: List<String>,
    val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // With offset 2 and five values, an emitted 4 gives index 6 and forwards
                // values[1]; an empty list makes the remainder throw.
                val index = (value as Number).toInt() + offset
                downstream.emit(values[index % values.size])
            }
            else -> {
                val index = (value as Number).toInt() + offset
                downstream.emit(values[index % values.size])
            }
        }
    }
}
