/*
 * Draws a plain list row's headline as Material 3 Text when it is invoked with a composer, the
 * shape a composable lambda takes.
 */
package app.listitems

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import runtime.callComposable

/** A list row's headline ([variant] 1: the plain list's). */
class ListItemHeadline(private val item: ListItemModel, @Suppress("UNUSED_PARAMETER") variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        callComposable(composer as Composer) { Text(item.headline) }
        return Unit
    }
}
