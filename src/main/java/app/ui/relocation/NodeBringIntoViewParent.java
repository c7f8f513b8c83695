/*
 * Handles bring-into-view requests by asking the Android View found for the node to show a
 * rectangle on screen. The child's rectangle is shifted by the offset from k0(0L), converted to
 * integer bounds and requested without suspending.
 */
package app.ui.relocation;

import K0.U_2;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.graphics.Rect;
import android.view.View;

import androidx.compose.foundation.relocation.BringIntoViewParent;
import androidx.compose.ui.node.DelegatableNode;

import kotlin.jvm.functions.Function0;

public final class NodeBringIntoViewParent implements BringIntoViewParent {
    public final DelegatableNode node;

    public NodeBringIntoViewParent(final DelegatableNode node) {
        this.node = node;
    }

    @Override
    public final Object bringChildIntoView(final U_2 layoutCoordinates, final Function0 function0, final ContinuationImpl continuation) {
        final View t = K0.e.t(this.node);
        final long k0 = layoutCoordinates.k0(0L);
        final r0.Rect rect = (r0.Rect) function0.invoke();
        Rect rect2 = null;
        r0.Rect translate;
        if (rect != null) {
            translate = rect.translate(k0);
        }
        else {
            translate = null;
        }
        // When the supplier gives a null rectangle, no request is made and Unit is still returned.
        if (translate != null) {
            // Each float edge is cast to int, which truncates toward zero, so 10.7 becomes 10 and
            // -0.5 becomes 0. Passing false for immediate lets the view animate the scroll.
            rect2 = new Rect((int)translate.left, (int)translate.top, (int)translate.right, (int)translate.bottom);
            t.requestRectangleOnScreen(rect2, false);
        }
        return Unit.INSTANCE;
    }
}
