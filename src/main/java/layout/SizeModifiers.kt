package layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Compose's size modifiers in the form the decompiled callers use (sizes in dp). */
object SizeModifiers {
    /** Compose's Modifier.size(width, height). */
    @JvmStatic
    fun size(width: Float, height: Float, modifier: Modifier): Modifier = modifier.size(width.dp, height.dp)

    /** Compose's Modifier.fillMaxWidth(fraction). */
    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}
