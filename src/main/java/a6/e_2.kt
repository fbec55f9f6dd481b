@file:Suppress("ClassName", "UNCHECKED_CAST")

package a6

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import runtime.callComposable

/** Material 3's cards (CardKt) under their minified names. */
object e_2 {
    /**
     * Card(modifier, shape, colors, elevation, border) { content }: [content] is the column's
     * composable lambda (ColumnScope, composer, changed); a null [elevation] is the default one.
     */
    fun e(
        modifier: Modifier,
        shape: Shape,
        colors: CardColors,
        elevation: CardElevation?,
        border: BorderStroke?,
        content: Any,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = callComposable(composer) {
        Card(modifier, shape, colors, elevation ?: CardDefaults.cardElevation(), border) {
            (content as Function3<ColumnScope, Composer, Int, Unit>).invoke(this, currentComposer, 0)
        }
    }
}
