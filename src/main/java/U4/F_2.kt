// One of Compose UI graphics' merged helper facades (its minified name). Written here: p,
// drawing an outline filled with one colour.
@file:Suppress("ClassName")

package U4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope

object F_2 {
    @JvmStatic
    fun p(scope: DrawScope, outline: Outline, color: Color) {
        scope.drawOutline(outline, color)
    }
}
