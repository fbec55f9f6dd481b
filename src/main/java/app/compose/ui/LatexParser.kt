package app.compose.ui

import android.app.ActivityThread
import org.scilab.forge.jlatexmath.TeXFormula
import ru.noties.jlatexmath.JLatexMathAndroid

/**
 * A formula read from its LaTeX source by jlatexmath (a ParseException for a malformed one);
 * [renderer] is its root, null when the source holds no formula.
 */
class LatexParser(latex: String) {
    @JvmField val renderer: LatexRenderer? = run {
        libraryContext
        TeXFormula(latex).root?.let { LatexRenderer(it) }
    }

    private companion object {
        /**
         * The library reads its fonts and symbol tables through the application's context, which its
         * init provider hands it when Android creates the app's providers; where none was created (a
         * Robolectric sandbox creates a provider only when it is asked for), it is handed here, once,
         * before the first formula is read.
         */
        val libraryContext: Unit by lazy {
            ActivityThread.currentApplication()?.let { JLatexMathAndroid.init(it) }
            Unit
        }
    }
}
