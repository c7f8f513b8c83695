package app.sharing

import android.graphics.Color
import android.util.Log
import androidx.collection.LongSparseArray as SparseGrid
import androidx.collection.set
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import app.auth2.MatchViewModel
import app.card.Match2
import app.quadtree.QuadTreeNode
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.h
import kotlin.jvm.internal.Ref
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import com.google.maps.android.geometry.Bounds
import v4.ColorStop
import v4.HeatmapData
import v4.WeightedPoint
import com.google.maps.android.geometry.Point
import com.google.maps.android.SphericalUtil

/**
 * Picks the match, flags player or card times beyond the match period, sums the path distance, and
 * builds heatmap data from recorded positions.
 */
class LoadMatchMapEffect(
    private val matchRef: Ref.ObjectRef<Match2>,
    private val fromList: Boolean,
    private val viewModel: MatchViewModel,
    private val mapRef: Ref.ObjectRef<HeatmapData?>,
    private val cameraState: h,
    private val matchId: String?,
    private val hasAlerts: MutableState<Boolean>,
    private val totalDistance: MutableDoubleState
) : SideEffect {

    override suspend fun run() {
        Log.d("HistoryDetailsScreen", "Matchdata: ${matchRef.element}")
        // Lookup by matchId. A later entry with the same uuid overwrites an earlier one, and with
        // no match the result stays an empty Match2.
        if (!fromList) {
            matchRef.element = Match2()
            for (match in viewModel.listB) {
                if (match.uuid == matchId) {
                    matchRef.element = match
                }
            }
        } else {
            matchRef.element = viewModel.matchState
        }
        // hasAlerts is only ever set here, never cleared.
        if ((matchRef.element!!.players.isNotEmpty() || matchRef.element!!.cards.isNotEmpty())) {
            var max = matchRef.element!!.totalPeriodTime
            // Check if children have invalid times
            for (p in matchRef.element!!.players) {
                if (p.durationMillis > max) hasAlerts.value = true
            }
            for(card in matchRef.element!!.cards) {
                if (card.matchTimestamp > max) hasAlerts.value = true
            }
        }

        // Each pending event's min is used as latitude and its max as longitude.
        if (matchRef.element!!.pendingEvents.isNotEmpty()) {
            // The camera is centered on the first recorded position
            val start = LatLng(matchRef.element!!.pendingEvents[0].min, matchRef.element!!.pendingEvents[0].max)

            val heatmapPoints = mutableListOf<LatLng>()

            // Collect the positions and add up the distance between consecutive ones
            for ((i, entry) in matchRef.element!!.pendingEvents.withIndex()) {
                heatmapPoints.add(LatLng(entry.min, entry.max))
                if (i > 0) {
                    val start1 = LatLng(matchRef.element!!.pendingEvents.get(i - 1).min, matchRef.element!!.pendingEvents.get(i - 1).max)
                    // The distance is added to totalDistance's current value, which is not reset
                    // here, so a second run adds the path again.
                    totalDistance.doubleValue += SphericalUtil.computeDistanceBetween(start1, LatLng(entry.min, entry.max))
                }
            }

            // Project each position to world coordinates with unit weight
            val dataPoints = arrayListOf<WeightedPoint>()
            for (point in heatmapPoints) {
                val weightedPoint = WeightedPoint()
                // Projection onto a unit square. Longitude 0 gives x = 0.5 and 180 gives 1.0;
                // latitude 0 gives y = 0.5, and northern latitudes give y below 0.5.
                val x = point.longitude / 360 + 0.5
                val sinLat = sin(Math.toRadians(point.latitude))
                val y = ln((sinLat + 1.0) / (1.0 - sinLat)) * 0.5 / -(2 * Math.PI) + 0.5
                weightedPoint.point = Point(x * 1.0, y * 1.0)
                weightedPoint.weight = 1.0
                dataPoints.add(weightedPoint)
            }

            val heatmapData = HeatmapData().apply {
                // Generate heatmap data from points
                val radius = 20
                if (dataPoints.isEmpty()) throw IllegalArgumentException("No input points.")
                points = dataPoints
                gradient = HeatmapData.DEFAULT_GRADIENT

                // Generate kernel
                val kernel = DoubleArray(radius * 2 + 1)
                val sd = radius / 3.0
                for (i in -radius..radius) {
                    kernel[i + radius] = exp(-(i * i) / (2 * sd * sd))
                }
                this.kernel = kernel

                // Generate color stops
                val gradient = this.gradient
                val fractionStartPoints = gradient.startPoints
                val startColor = fractionStartPoints[0]
                val colors = gradient.colors
                // Stops are keyed by their start on a 0..1000 scale, and span uses the same units.
                // For start points [0.2, 1.0], key 0 fades in from a transparent first colour over
                // 200, then key 200 blends colour 0 into colour 1 over 800.
                val colorStops = HashMap<Int, ColorStop>()
                if (startColor != 0f) {
                    colorStops[0] = ColorStop(
                        fractionStartPoints[0] * 1000,
                        Color.argb(0, Color.red(colors[0]), Color.green(colors[0]), Color.blue(colors[0])),
                        colors[0]
                    )
                }
                for (i in 1 until colors.size) {
                    colorStops[(1000 * fractionStartPoints[i - 1]).toInt()] = ColorStop(
                        1000 * (fractionStartPoints[i] - fractionStartPoints[i - 1]),
                        colors[i - 1],
                        colors[i]
                    )
                }
                // If the last start point is below 1, a flat stop in the last colour fills the
                // rest of the scale.
                if (fractionStartPoints[fractionStartPoints.size - 1].toDouble() != 1.0) {
                    colorStops[(1000 * fractionStartPoints[fractionStartPoints.size - 1]).toInt()] = ColorStop(
                        1000 * (1f - fractionStartPoints[fractionStartPoints.size - 1]),
                        colors[fractionStartPoints.size - 1],
                        colors[fractionStartPoints.size - 1]
                    )
                }
                // Fill palette
                val paletteSize = 1000
                val palette = IntArray(paletteSize)
                // A stop at key 0 must exist. It is added either by the fade-in above or by the
                // loop when the first start point is 0.
                var stop = colorStops[0]!!
                var currentStop = 0
                for (i in 0 until paletteSize) {
                    if (colorStops.containsKey(i)) {
                        stop = colorStops[i]!!
                        currentStop = i
                    }
                    val fraction = (i - currentStop) / stop.span
                    val alpha = Color.alpha(stop.startColor) + fraction * (Color.alpha(stop.endColor) - Color.alpha(stop.startColor))
                    val startHsv = FloatArray(3)
                    Color.RGBToHSV(Color.red(stop.startColor), Color.green(stop.startColor), Color.blue(stop.startColor), startHsv)
                    val endHsv = FloatArray(3)
                    Color.RGBToHSV(Color.red(stop.endColor), Color.green(stop.endColor), Color.blue(stop.endColor), endHsv)
                    // Hue is blended the short way round the circle. For example, 350 to 10
                    // becomes 350 to 370, a 20-degree step.
                    if (startHsv[0] - endHsv[0] > 180) {
                        endHsv[0] += 360f
                    } else if (endHsv[0] - startHsv[0] > 180) {
                        startHsv[0] += 360f
                    }
                    val hsv = FloatArray(3)
                    for (j in hsv.indices) {
                        hsv[j] = startHsv[j] + fraction * (endHsv[j] - startHsv[j])
                    }
                    palette[i] = Color.HSVToColor(alpha.toInt(), hsv)
                }
                // Every palette alpha is scaled to 70%, so 255 becomes 178.
                for (i in palette.indices) {
                    val color = palette[i]
                    palette[i] = Color.argb(
                        (Color.alpha(color) * 0.7).toInt(),
                        Color.red(color),
                        Color.green(color),
                        Color.blue(color)
                    )
                }

                this.palette = palette

                if (points.isEmpty()) throw IllegalArgumentException("No input points.")

                // Determine point bounds (bounds depends on points)
                val it = points.iterator()
                var minX: Double
                var maxX: Double
                var minY: Double
                var maxY: Double
                // Bounds are seeded from the first point, which relies on the non-empty check
                // above.
                run {
                    val point = it.next().point
                    minX = point.x
                    maxX = minX
                    minY = point.y
                    maxY = minY
                }
                while (it.hasNext()) {
                    val point = it.next().point
                    if (point.x < minX) minX = point.x
                    if (point.x > maxX) maxX = point.x
                    if (point.y < minY) minY = point.y
                    if (point.y > maxY) maxY = point.y
                }
                val bounds = Bounds(minX, maxX, minY, maxY)
                this.bounds = bounds

                // Build the quad tree from the points inside the bounds
                tree = QuadTreeNode(bounds, 0)
                for (weightedPoint in points) {
                    if (tree.bounds.contains(weightedPoint.point.x, weightedPoint.point.y)) {
                        tree.insert(weightedPoint.point.x, weightedPoint.point.y, weightedPoint)
                    }
                }

                val maxZoom = 22
                val maxIntensityByZoom = DoubleArray(maxZoom)
                val minZoom = 5
                for (z in minZoom until 11) {   // generate zoom levels
                    // z = 5 gives 5120 and z = 10 gives 163840.
                    val screenDim = (2.0.pow((z - 3).toDouble()) * 1280.0).toInt()
                    var boundsDim = bounds.maxX - bounds.minX
                    val boundsHeight = bounds.maxY - bounds.minY
                    if (!(boundsDim > boundsHeight)) boundsDim = boundsHeight
                    // The integer division makes each bucket about one kernel diameter wide. At z
                    // = 5, 5120 / 40 = 128. If all points are equal, boundsDim is 0 and scale is
                    // infinite; 0 * infinity is NaN, which toInt turns into 0, so every point
                    // falls in bucket (0, 0).
                    val scale = (screenDim / (2 * radius) + 0.5).toInt() / boundsDim
                    var max = 0.0
                    // Summed weight per bucket, keyed by bucket x, then bucket y
                    val map = SparseGrid<SparseGrid<Double>>()
                    for (point in points) {
                        val pointX = point.point.x
                        val pointY = point.point.y
                        val scaleX = ((pointX - bounds.minX) * scale).toInt()
                        val scaleY = ((pointY - bounds.minY) * scale).toInt()
                        val sparseArray1 = map[scaleX.toLong()] ?: run {
                            val sparseArray = SparseGrid<Double>()
                            map[scaleX.toLong()] = sparseArray
                            sparseArray
                        }
                        val count = (sparseArray1[scaleY.toLong()]
                            ?: 0.0) + point.weight
                        sparseArray1[scaleY.toLong()] = count
                        // With unit weights, max is the largest point count in any bucket.
                        if (count > max) max = count
                    }
                    maxIntensityByZoom[z] = max
                    // Zooms 0..4 reuse the value computed for zoom 5.
                    if (z == minZoom) {
                        for (low in 0 until z) {
                            maxIntensityByZoom[low] = maxIntensityByZoom[z]  // lower zoom fix with z=minZoom
                        }
                    }
                }
                // Zooms 11..21 reuse the value computed for zoom 10.
                for (high in 11 until maxZoom) {
                    maxIntensityByZoom[high] = maxIntensityByZoom[10]  // upper zoom fix with z=10
                }
                this.maxIntensityByZoom = maxIntensityByZoom
            }

            mapRef.element = heatmapData
            val cameraPosition = CameraPosition.Builder()
                .target(start)
                .zoom(17.5f)
                .build()

            cameraState.position = cameraPosition
        }
    }
}
