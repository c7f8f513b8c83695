/*
 * Value type that pairs two property names with path data and an easing for path-based animation.
 * Equality, hashing and toString all cover the same four fields.
 */
package app.animation

import androidx.compose.animation.core.Easing

/** PropertyValuesHolder for 2D (path-based) animation. */
class PropertyValuesHolder2D(
    val xPropertyName: String, val yPropertyName: String,
    val pathData: List<*>, val interpolator: Easing
) : PropertyValuesBase() {
    override fun equals(obj: Any?): Boolean = this === obj || (obj is PropertyValuesHolder2D && xPropertyName == obj.xPropertyName && yPropertyName == obj.yPropertyName && pathData == obj.pathData && interpolator == obj.interpolator)
    /**
     * Folds the fields with multiplier 31 in declaration order, so objects that are equal also
     * hash equal.
     */
    override fun hashCode(): Int = ((xPropertyName.hashCode() * 31 + yPropertyName.hashCode()) * 31 + pathData.hashCode()) * 31 + interpolator.hashCode()
    override fun toString(): String = "PropertyValuesHolder2D(xPropertyName=$xPropertyName, yPropertyName=$yPropertyName, pathData=$pathData, interpolator=$interpolator)"
}
