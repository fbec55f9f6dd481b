package app.compose.ui

import org.scilab.forge.jlatexmath.StrutBox

/** An empty stretch of a formula of the given width, height, depth and shift (jlatexmath's strut). */
class LatexBox(width: Float, height: Float, depth: Float, shift: Float) :
    LatexNode(StrutBox(width, height, depth, shift))
