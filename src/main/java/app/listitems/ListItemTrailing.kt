package app.listitems

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import runtime.callComposable

/** A list row's trailing value ([variant] 1: the plain list's); nothing when the row has none. */
class ListItemTrailing(private val item: ListItemModel, @Suppress("UNUSED_PARAMETER") variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val trailing = item.trailing
        if (trailing != null) {
            callComposable(composer as Composer) { Text(trailing, style = MaterialTheme.typography.bodySmall) }
        }
        return Unit
    }
}
