/*
 * Turns a call that carries an untyped content lambda and an explicit composer into an ordinary
 * BoxWithConstraints call, with defaults filled in for null arguments.
 */
package app.layout

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import runtime.callComposable

/** Compose foundation's BoxWithConstraints, called with an explicit composer (the decompiled form). */
object BoxWithConstraintsKt {
    /**
     * The suppression covers the unchecked cast of the untyped content to the scoped lambda.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun BoxWithConstraints(
        modifier: Modifier?,
        contentAlignment: Alignment?,
        propagateMinConstraints: Boolean,
        content: Any,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        val block = runtime.uncheckedContent<@Composable BoxWithConstraintsScope.() -> Unit>(content)
        callComposable(composer) {
            // A null modifier becomes the empty Modifier and a null alignment becomes TopStart;
            // changed and defaults are not consulted.
            BoxWithConstraints(modifier ?: Modifier, contentAlignment ?: Alignment.TopStart, propagateMinConstraints, block)
        }
    }
}
