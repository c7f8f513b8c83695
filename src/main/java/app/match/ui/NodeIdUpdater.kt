package app.match.ui

import androidx.compose.runtime.MutableState
import com.google.android.gms.wearable.Node

/**
 * Stores the ID of [node] in [nodeState].
 */
fun NodeIdUpdater(nodeState: MutableState<String?>, node: Node) {
    // Replaces any ID stored earlier; readers of nodeState see the new value.
    nodeState.value = node.id
}
