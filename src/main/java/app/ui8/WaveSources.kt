package app.ui8

/**
 * The points the animated dot grid's circular waves spread from: each at a fraction of the grid's
 * rows and columns, with its own phase (radians) so that the waves do not rise together. The
 * positions and phases are chosen here; the code names no values.
 */
object WaveSources {
    class Source(val rowFactor: Float, val columnFactor: Float, val phase: Float)

    val points: List<Source> = listOf(
        Source(0.2f, 0.25f, 0.0f),
        Source(0.75f, 0.8f, 2.1f),
        Source(0.5f, 0.1f, 4.2f),
    )
}
