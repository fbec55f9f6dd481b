package headers

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.callComposable
import runtime.uncheckedContent

/** A section's header in its decompiled form. */
object SectionHeaders {
    /**
     * Draws [title] (composable content) in the title style inside [modifier]. The other
     * arguments are not read.
     */
    @JvmStatic
    fun Header(
        title: Any, modifier: Modifier?, subtitle: Any?, icon: Any?, action: Any?, color: Any?, dense: Boolean,
        style: Any?, contentPadding: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val content = uncheckedContent<@Composable () -> Unit>(title)
        callComposable(composer) {
            Box(modifier ?: Modifier) {
                ProvideTextStyle(MaterialTheme.typography.titleSmall) { content() }
            }
        }
    }
}
