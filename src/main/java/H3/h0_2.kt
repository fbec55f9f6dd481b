@file:Suppress("ClassName")

package H3

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A draw step made of an untyped block: invoking it with a DrawScope runs the block on that
 * scope. kind is the variant number the caller gives (the block's own handler reads its kind).
 */
class h0_2(@JvmField val a: (Any?) -> Any?, @JvmField val b: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        a(scope)
    }
}
