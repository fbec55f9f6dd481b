/*
 * Wraps an Android PathMeasure. Set a path first, then read its length or copy a stretch of it
 * into another path.
 */
package app.paths

import android.graphics.Path
import android.graphics.PathMeasure

/** Measures a path's length and finds its segments (android.graphics.PathMeasure). */
class AndroidPathMeasure(private val measure: PathMeasure) {
    fun setPath(path: Path?, forceClosed: Boolean) = measure.setPath(path, forceClosed)

    val length: Float get() = measure.length

    /**
     * Passes start, stop and startWithMoveTo straight through, and returns whatever the platform
     * returns.
     */
    fun getSegment(start: Float, stop: Float, destination: Path, startWithMoveTo: Boolean): Boolean =
        measure.getSegment(start, stop, destination, startWithMoveTo)
}
