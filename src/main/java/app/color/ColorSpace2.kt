/*
 * Abstract base for color spaces identified by an id, a model value and a name. Subclasses supply
 * component ranges, XYZ conversions and adaptation to another space. This class checks the
 * constructor arguments and defines equality, hashing and the text form.
 */
package app.color

abstract class ColorSpace2(val id: Int, val model: Long, val name: String) {
    init {
        require(name.isNotEmpty()) {
            "The name of a color space cannot be null and must contain at least 1 character"
        }
        // Only ids from -1 to 63 inclusive pass; for example, -2 or 64 makes require throw
        // IllegalArgumentException.
        require(id in -1..63) { "The id must be between -1 and 63" }
    }

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    open fun isWideGamut(): Boolean {
        return false
    }

    abstract fun toXyz(r: Float, g: Float, b: Float): Long

    abstract fun fromXyz(x: Float, y: Float, z: Float): Float

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime classes must match exactly, so two different subclasses with the same id and
        // name never compare equal.
        if (other == null || javaClass != other.javaClass) return false

        other as ColorSpace2

        if (id != other.id) return false

        if (name != other.name) return false


        // Models are compared through ModelComparators.byType rather than with ==.
        return ModelComparators.byType(model, other.model)
    }

    abstract fun adapt(r: Float, g: Float, b: Float, a: Float, target: ColorSpace2): Long

    override fun hashCode(): Int {
        var result: Int = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }

    /**
     * Final, so every subclass prints as name, id and the model name from ModelComparators.byName.
     */
    final override fun toString(): String {
        return name + " (id=" + id + ", model=" + ModelComparators.byName(model) + ")"
    }
}
