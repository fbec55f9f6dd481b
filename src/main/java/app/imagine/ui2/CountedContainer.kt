package app.imagine.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import runtime.callComposable
import runtime.uncheckedContent

/** Content with a count badge, called with an explicit composer. */
object CountedContainer {
    /** [content] with a badge showing [count] when there is more than one; else the content alone. */
    @JvmStatic
    fun show(count: Int, content: Any, composer: Composer, changed: Int) {
        val body = uncheckedContent<Function2<Composer, Int, Unit>>(content)
        callComposable(composer) {
            if (count > 1) {
                BadgedBox(badge = { Badge { Text(count.toString()) } }) { body(currentComposer, 0) }
            } else {
                Box { body(currentComposer, 0) }
            }
        }
    }
}
