package app.compose.ui

import org.scilab.forge.jlatexmath.Atom

/** The root of a parsed formula (a jlatexmath atom), laid out into boxes by [render]. */
class LatexRenderer(private val atom: Atom) {
    fun render(config: LatexConfig): LatexNode = LatexNode(atom.createBox(config.environment()))
}
