package app.draganddrop

import android.view.DragEvent
import androidx.camera.core.impl.utils.e
import androidx.compose.ui.draganddrop.DragAndDropModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.core.graphics.f_2
import hittest.NodeBounds
import kotlin.jvm.internal.Ref
import modifier.BaseModifierNode
import traversal.NodeTraversal
import visitors.TraverseVisitor

/**
 * A Modifier.Node that delegates each of the methods of the [DragAndDropModifierNode] interface to
 * appropriate Modifier.Node's associated with the descendants of the current Compose UI
 * hierarchy in which this Modifier.Node is hosted.
 *
 * This modifier node keeps track of the current target and interacts with both current target
 * as well as new target as they are entered / exited during an active drag/drop session.
 */
class DragAndDropTargetNode :
    BaseModifierNode(),
    TraversableNode,
    DragAndDropModifierNode {
    /**
     * The descendant now under the drag; null when nothing is hovered. Cleared on reset and on
     * exit.
     */
    var currentTarget: DragAndDropModifierNode? = null
    override fun onReset() {
        currentTarget = null
    }

    override fun R(): Any = DragAndDropTraverseKey.instance

    override fun s0(event: f_2) {
        currentTarget?.s0(event)
    }

    override fun U0(event: f_2) {
        // Keep the current target while the event is inside its bounds, else search the descendants.
        val newTarget: DragAndDropModifierNode? =
            currentTarget.takeIf {
                // While the pointer stays inside the current target's bounds, no descendant
                // traversal is needed.
                it != null &&
                NodeBounds.contains(
                    it,
                    e.f(
                        (event.W as DragEvent).x,
                        (event.W as DragEvent).y
                    )
                )
            }
                ?: run {
                    var newTarget: Any? = null
                    // When detached, no search runs, so the result is null and any current target
                    // gets an exit.
                    if (baseNode.attached) {
                        val result = Ref.ObjectRef<Any?>()
                        NodeTraversal.traverseDescendants(
                            this, TraverseVisitor(
                                result,
                                this,
                                event, 22
                            )
                        )
                        newTarget = result.element
                    }
                    newTarget
                } as DragAndDropModifierNode?

        if (newTarget != null && currentTarget == null) {
            // Started hovering over a new target, have not been hovering over anything before
            newTarget.s0(event)
            // Enter is sent before move, so the target never sees a move without a prior enter.
            newTarget.U0(event)
        } else if (newTarget == null && currentTarget != null) {
            currentTarget!!.Q(event)
        } else if (newTarget != currentTarget) {
            // Started hovering over a new target
            newTarget?.s0(event)
            // The new target is entered and moved before the old one exits.
            newTarget?.U0(event)
            currentTarget?.Q(event)
        } else {
            currentTarget?.U0(event)
        }
        // Stored last, so the branches above compare against the previous target.
        currentTarget = newTarget
    }

    override fun P0(event: f_2) {
        currentTarget?.P0(event)
    }

    override fun Q(event: f_2) {
        currentTarget?.Q(event)
        // Cleared so the next move starts a fresh enter on whatever target it hits.
        currentTarget = null
    }

    override fun z0(event: f_2): Boolean {
        // With no target, the drop is reported as not consumed.
        return currentTarget?.z0(event) ?: false
    }
}
