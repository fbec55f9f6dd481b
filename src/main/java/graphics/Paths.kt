package graphics

import androidx.compose.ui.graphics.Path

/** A new empty path. */
fun newPath(): Path = Path()
