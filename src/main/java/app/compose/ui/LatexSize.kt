package app.compose.ui

import org.scilab.forge.jlatexmath.DefaultTeXFont

/** The formula font at a size in pixels (jlatexmath's default TeX font). */
class LatexSize(size: Float) : DefaultTeXFont(size)
