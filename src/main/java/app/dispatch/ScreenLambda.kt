package app.dispatch

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import richtext.asCellContent

/**
 * Composable lambdas that share one class; [kind] selects the body. Kind 20 is a bullet list's
 * marker, a composable `(level) -> Unit`: [second]'s glyphs (an Array of String) cycle by nesting
 * level; [first] is the rich-text scope.
 */
class ScreenLambda(val kind: Int, val first: Any?, val second: Any?) : Function3<Any?, Any?, Any?, Any?> {
    private val bullet: @Composable (Int) -> Unit = { level ->
        val glyphs = second as Array<*>
        Text(glyphs[level % glyphs.size] as String)
    }

    /** Called with the level, the composer and the changed flags. */
    // A composable lambda object answers every arity, so it is called through the unchecked view.
    override fun invoke(level: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            // Kind 5: the customization sheet's content (a column scope's content), [first] the
            // screen's view model and [second] its collected state.
            5 -> app.customize.CustomizationSheet.content(
                level as androidx.compose.foundation.layout.ColumnScope,
                first as app.customize.PresetViewModel,
                second as androidx.compose.runtime.State<*>,
                composer as androidx.compose.runtime.Composer,
            )
            20 -> asCellContent<Function3<Any?, Any?, Any?, Any?>>(bullet).invoke(level, composer, changed)
            else -> throw IllegalArgumentException("ScreenLambda kind $kind")
        }
        return Unit
    }
}
