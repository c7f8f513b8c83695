/*
 * Maps a number through the owner's range and transfer curves. With doubleMapping 0, the value
 * goes through StringResources.scale with owner.min and owner.max, then through toLinear. Any
 * other doubleMapping applies fromLinear first and then scales.
 */
package app.color

import app.util.StringResources

class RangeMapper(val owner: RgbColorSpace, val doubleMapping: Int) :
    Function1<Number, Double> {

    override fun invoke(value: Number): Double {
        return when(doubleMapping) {
            0-> {
                val v: Double = owner.toLinear
                    .transfer(StringResources.scale(value.toDouble(), owner.min, owner.max))
                v
            }
            else ->  {
                val d: Double = StringResources.scale(owner.fromLinear.transfer(value.toDouble()), owner.min, owner.max)

                d
            }
        }
    }
}
