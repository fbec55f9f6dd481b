package app.customize

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.callComposable

/** The customization screen's list and spacer helpers. */
object ComposeUtils {
    @JvmStatic
    fun listOfElements(vararg elements: Any?): List<Any?> = elements.toList()

    /** The space left under the section's last field, above the sheet's edge. */
    @JvmStatic
    fun BottomSpacer(composer: Composer, changed: Int) {
        callComposable(composer) { Spacer(Modifier.height(24.dp)) }
    }
}
