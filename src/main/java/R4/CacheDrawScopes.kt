// CacheDrawScope's members under their minified names: x its cache parameters (the scope
// itself answers them), f() the size, getLayoutDirection(), and a(block) = onDrawBehind.
package R4

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

val CacheDrawScope.x: CacheDrawScope get() = this

fun CacheDrawScope.f(): Size = size

fun CacheDrawScope.getLayoutDirection(): LayoutDirection = layoutDirection

fun CacheDrawScope.a(block: (DrawScope) -> Unit): DrawResult = onDrawBehind { block(this) }
