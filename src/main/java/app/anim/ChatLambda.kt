/*
 * Runs one of several jobs chosen by the branch value given at construction, all sharing the same
 * MutableState. The drawing branch reads that state as a Number, so each instance must pair its
 * branch with state of the matching type, or the cast throws.
 */
package app.anim

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize
import app.ui8.WaveSources
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Callback whose work is picked by [branch]: store a string, store a layout size,
 * or draw the animated dot grid from the time value held in [state].
 */
class ChatLambda(val state: MutableState<Any?>, val branch: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (branch) {
            0 -> {
                val v = it as String
                state.value = v
            }
            1 -> {
                val coordinates = it as LayoutCoordinates
                // toSize turns the integer pixel size into a float Size.
                state.value = coordinates.size.toSize()
            }
            2 -> {
                val v = it as String
                state.value = v
            }
            else -> {
                val drawScope = it as DrawScope
                val density = (state.value as Number).toFloat()
                // A 16 px margin on each side makes the drawing area 32 px smaller than the canvas
                // in each direction.
                val canvasWidth = drawScope.size.width - 32.0f
                val canvasHeight = drawScope.size.height - 32.0f
                // Allows one column per 45 px; for example, a 500 px wide canvas leaves 468 px,
                // which gives 10 columns. A canvas too small for a full cell draws nothing.
                val grid = (canvasWidth / 45.0f).toInt()
                val grid2 = (canvasHeight / 45.0f).toInt()
                if (grid > 0 && grid2 > 0) {
                    val columnCount = grid.toFloat()
                    val rowCount = grid2.toFloat()
                    // This is the spare space per column after 9 px per dot. With 468 px and 10
                    // columns it is (468 - 90) / 10 = 37.8, so dot centers are 46.8 px apart.
                    val startX = (canvasWidth - columnCount * 9.0f) / columnCount
                    val startY = (canvasHeight - rowCount * 9.0f) / rowCount

                    for (row in 0 until grid2) {
                        for (column in 0 until grid) {
                            // Sum of circular waves spreading from each source point
                            val sources = WaveSources.points
                            var sum = 0.0
                            for (user in sources) {
                                // A source's factors are fractions of the grid: rowFactor times
                                // rowCount gives its row and columnFactor times columnCount gives
                                // its column.
                                val userOffsetX = user.rowFactor * rowCount
                                val userOffsetY = user.columnFactor * columnCount
                                val rowTerm = (row - userOffsetX).toDouble().pow(2.0)
                                val distSquared = (column - userOffsetY).toDouble().pow(2.0) + rowTerm
                                val dist = sqrt(distSquared)
                                // Phase rises by 2.5 per unit of the state value and falls by 1.2
                                // per cell of distance, so the rings move outward as the value
                                // grows.
                                val wave = sin(2.5f * density - dist * 1.2f + user.phase)
                                sum += wave
                            }
                            // The average of the sines lies in [-1, 1], so after the 0.2 shift
                            // brightness lies in [-0.8, 1.2].
                            val brightness = (sum / sources.size + 0.2f).toFloat()

                            // Over that brightness range, the radius runs from 0.45 to 4.95 and
                            // the alpha from 0.06 to 0.66. Each dot also shifts right and down by
                            // its brightness in pixels.
                            val radiusDynamic = (4.5f * brightness + 4.5f) / 2.0f
                            val x = (startX + 9.0f) * column + 16.0f + brightness
                            val y = (startY + 9.0f) * row + 16.0f + brightness
                            val finalAlpha = (0.3f * brightness + 0.3f).coerceIn(0.0f, 1.0f)

                            val fillColor = Color.e
                            drawScope.drawCircle(
                                color = fillColor,
                                radius = radiusDynamic,
                                center = Offset(x, y),
                                alpha = finalAlpha,
                            )
                        }
                    }
                }
            }
        }
    }
}
