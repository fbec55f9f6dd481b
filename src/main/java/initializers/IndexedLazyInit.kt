package initializers

import app.sharedtransition.ui.TypographyCache

/**
 * The default values of the typography composition locals, one per [index]: 3 gives no provided
 * typography (null, so it is built by the factory), 4 the typography factory, 5 nothing provided.
 */
class IndexedLazyInit(private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        4 -> TypographyCache
        3, 5 -> null
        else -> throw IllegalArgumentException("No default for index $index")
    }
}
