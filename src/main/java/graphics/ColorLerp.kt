package graphics

/** The colour [fraction] of the way from [start] to [stop]. */
fun lerp(start: BorderHelper, fraction: Float, stop: BorderHelper): BorderHelper =
    BorderHelper(androidx.compose.ui.graphics.lerp(start.color, stop.color, fraction))
