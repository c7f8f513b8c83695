/*
 * Coil ViewSizeResolver for a view, with padding subtracted; two resolvers are equal when their
 * views are equal.
 */
package app.size

import android.view.View
import coil.size.ViewSizeResolver

class ViewBoundsResolver(override val view: View) : ViewSizeResolver<View> {

    override val subtractPadding: Boolean get() {
        return true
    }

    override fun equals(other: Any?): Boolean {
        return (this === other
                || other is ViewBoundsResolver
                && view == other.view)
    }

    override fun hashCode(): Int {
        // The hash folds in true's hash code next to the view's hash.
        return (31 * view.hashCode() + true.hashCode())
    }
}
