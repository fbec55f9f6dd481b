package graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

/** Samples points along a path by distance from its start. */
class CurveSampler(val pathMeasure: PathMeasure) {
    /** Measures [path] from now on (left open). */
    fun setPath(path: Path) = pathMeasure.setPath(path, false)

    /** The point [distance] along the measured path. */
    fun getPosition(distance: Float): Offset = pathMeasure.getPosition(distance)
}
