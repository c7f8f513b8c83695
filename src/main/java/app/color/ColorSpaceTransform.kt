/*
 * Converts packed colors between two RGB color spaces. The constructor builds one 3x3 matrix from
 * the source's to-XYZ matrix and the destination's from-XYZ matrix. When the white points differ,
 * it first adapts each side to D50 with the Bradford transform. transform then linearizes each
 * channel with the source curve, applies the matrix, re-encodes with the destination's inverse
 * curve and packs the result with the original alpha.
 */
package app.color

import app.graphics.AppColors
import app.graphics.ColorUtil

class ColorSpaceTransform(
    val source: RgbColorSpace,
    val destination: RgbColorSpace
) : ColorTransform(destination, source, destination, null) {
    val matrix: FloatArray

    init {
        val srcW = source.whitePoint
        val dstW = destination.whitePoint
        val rgb = source.toXyz
        val dstM = destination.fromXyz
        // With matching white points no adaptation is needed, and the matrix is simply
        // destination.fromXyz times source.toXyz.
        matrix = if (ColorMath.sameWhitePoint(srcW, dstW)) {
            ColorMath.multiply(dstM, rgb)
        } else {
            val srcAdaptTo = srcW.toXyz()
            val dstAdaptFrom = dstW.toXyz()
            val d50AdaptTo = ColorMath.D50
            val d50AdaptFrom = ColorMath.D50_XYZ
            val adaptation = ColorConstants.BRADFORD.transform
            var updatedRgb = rgb
            var updatedDstM = dstM
            // The source matrix is adapted only when the source white is not already D50;
            // otherwise rgb is used unchanged.
            if (!ColorMath.sameWhitePoint(srcW, d50AdaptTo)) {
                val m = ColorMath.adapt(
                    adaptation,
                    srcAdaptTo,
                    d50AdaptFrom.copyOf(3)
                )
                updatedRgb = ColorMath.multiply(m, rgb)
            }
            if (!ColorMath.sameWhitePoint(dstW, d50AdaptTo)) {
                val m = ColorMath.adapt(
                    adaptation,
                    dstAdaptFrom,
                    d50AdaptFrom.copyOf(3)
                )
                // The destination's to-XYZ matrix is adapted to D50 and then inverted, so the
                // result takes D50 XYZ into the destination's RGB.
                updatedDstM = ColorMath.multiply(m, destination.toXyz)
                updatedDstM = ColorMath.invert(updatedDstM)
            }
            ColorMath.multiply(updatedDstM, updatedRgb)
        }
    }

    override fun transform(color: Long): Long {
        val r = AppColors.red(color)
        val g = AppColors.green(color)
        val b = AppColors.blue(color)
        val a = AppColors.alpha(color)
        val curve = source.curve
        val r2 = curve.transfer(r.toDouble()).toFloat()
        val g2 = curve.transfer(g.toDouble()).toFloat()
        val b2 = curve.transfer(b.toDouble()).toFloat()
        val m = matrix
        // The matrix is read column by column: row r, column c sits at index r + 3*c, so m[3] is
        // row 0, column 1.
        var r3 = m[0] * r2 + m[3] * g2 + m[6] * b2
        var g3 = m[1] * r2 + m[4] * g2 + m[7] * b2
        var b3 = m[2] * r2 + m[5] * g2 + m[8] * b2
        val inverseCurve = destination.inverseCurve
        r3 = inverseCurve.transfer(r3.toDouble()).toFloat()
        g3 = inverseCurve.transfer(g3.toDouble()).toFloat()
        b3 = inverseCurve.transfer(b3.toDouble()).toFloat()
        return ColorUtil.pack(r3, g3, b3, a, destination)
    }
}
