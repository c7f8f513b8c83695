/*
 * Modifier node that answers bring-into-view requests from its children by running a coroutine
 * block built from the request. It also provides a static helper that maps a child's rectangle
 * into this node's coordinates; that helper returns null until onPlaced has set the placed flag.
 * All instances report the same traversal key.
 */
package app.ui.relocation;

import app.animation.TraverseKey;
import app.support.BoundsRequest;

import E.l_2;

import K0.U_2;

import f5.u_2;

import P4.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import l0.c_2;

import r0.Rect;

import androidx.compose.foundation.relocation.BringIntoViewParent;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.LayoutAwareModifierNode;
import androidx.compose.ui.node.TraversableNode;

import kotlin.jvm.functions.Function0;

public final class BringIntoViewNode extends c_2 implements BringIntoViewParent, LayoutAwareModifierNode, TraversableNode {
    /**
     * Set by onPlaced; no method of this class clears it.
     */
    public boolean placed;

    public l_2 requester;

    /**
     * A single shared key object, so every instance returns an identical key from getTraverseKey.
     */
    public static final TraverseKey bringIntoViewKey = new TraverseKey(10);

    // Child bounds mapped into this node's coordinates; null while detached, unplaced or without bounds.
    public static final Rect computeRectInRoot(final BringIntoViewNode bringIntoViewNode, final U_2 layoutCoordinates, final Function0 function0) {
        if (!bringIntoViewNode.h0 || !bringIntoViewNode.placed) {
            return null;
        }
        final U_2 q = K0.e.q(bringIntoViewNode);
        U_2 layoutCoordinates2;
        if (layoutCoordinates.s1().h0) {
            layoutCoordinates2 = layoutCoordinates;
        }
        else {
            layoutCoordinates2 = null;
        }
        if (layoutCoordinates2 == null) {
            return null;
        }
        final Rect rect = (Rect)function0.invoke();
        if (rect == null) {
            return null;
        }
        // This point is reached only when the node check, the placement check, the child check and
        // a non-null rectangle have all passed. The rectangle is then shifted by a value built
        // from e0's left and top.
        final Rect e0 = q.e0(layoutCoordinates2, false);
        return rect.translate(androidx.camera.core.impl.utils.e.f(e0.left, e0.top));
    }

    @Override
    public final Object bringChildIntoView(final U_2 layoutCoordinates, final Function0 function0, final ContinuationImpl continuation) {
        final BoundsRequest requester = new BoundsRequest(this, layoutCoordinates, function0);
        final ComposableLambdas composableLambdas = new ComposableLambdas(this, layoutCoordinates, function0, requester, null);
        // u_2.c receives the block and the caller's continuation. A COROUTINE_SUSPENDED result is
        // passed back so that the caller suspends; any other result means the work has finished,
        // and Unit is returned.
        final Object coroutineScope = u_2.c(composableLambdas, continuation);
        if (coroutineScope == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return coroutineScope;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean s1() {
        return false;
    }

    @Override
    public final Object getTraverseKey() {
        return BringIntoViewNode.bringIntoViewKey;
    }

    @Override
    public final void onPlaced(final LayoutCoordinates layoutCoordinates) {
        this.placed = true;
    }
}
