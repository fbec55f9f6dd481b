package initializers

import app.sharedtransition.ui.ThemeSelector
import app.sharedtransition.ui.TypographyCache

/**
 * The default values of the theme's composition locals, one per [index]: 1 gives no provided
 * palette (null, so it is built by the factory), 2 the palette factory, 3 no provided typography
 * (null, so it is built by the factory), 4 the typography factory, 5 nothing provided.
 */
class IndexedLazyInit(private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        2 -> ThemeSelector
        4 -> TypographyCache
        1, 3, 5 -> null
        else -> throw IllegalArgumentException("No default for index $index")
    }
}
