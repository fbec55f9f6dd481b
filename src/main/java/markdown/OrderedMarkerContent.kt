package markdown

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import richtext.asCellContent

/**
 * An ordered list's marker, a composable `(level, index) -> Unit` (MultiCaseLambda's [kind] 2):
 * the formatter for the nesting level, cycling through [formatters], applied to the item's index.
 * [scope] is the rich-text scope the list is drawn in.
 */
class OrderedMarkerContent(val kind: Int, val scope: Any?, val formatters: Array<Function1<*, *>>) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    private val body: @Composable (Int, Int) -> Unit = { level, index ->
        val formatter = formatters[level % formatters.size] as Function1<Any?, Any?>
        Text(formatter.invoke(index) as String)
    }

    /** Called with the level, the item index, the composer and the changed flags. */
    // A composable lambda object answers every arity, so it is called through the unchecked view.
    override fun invoke(level: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        asCellContent<Function4<Any?, Any?, Any?, Any?, Any?>>(body).invoke(level, index, composer, changed)
        return Unit
    }
}
