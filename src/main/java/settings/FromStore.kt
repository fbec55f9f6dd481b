package settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui4.ProviderLambda
import runtime.callComposable
import runtime.uncheckedContent

/** A settings row with a switch, in its decompiled form. */
object FromStore {
    /**
     * [title] and, when given, [subtitle] (composable content) beside the app's preference switch
     * ([ProviderLambda]) showing [checked] in [colors]; flipping it gives the new value to
     * [onCheckedChange]. Bit 10 of [defaults] set means [enabled] was not given (on). The other
     * arguments are not read.
     */
    @JvmStatic
    fun SwitchRow(
        title: Any, modifier: Modifier?, spacing: Float, icon: Any?, a: Any?, b: Any?, c: Any?, d: Any?,
        subtitle: Any?, checked: Boolean, enabled: Boolean, colors: Any?, interactionSource: Any?,
        onCheckedChange: Function1<Boolean, Any?>, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val titleContent = uncheckedContent<@Composable () -> Unit>(title)
        val subtitleContent = subtitle?.let { uncheckedContent<@Composable () -> Unit>(it) }
        val isEnabled = if (defaults and (1 shl 10) != 0) true else enabled
        callComposable(composer) {
            Row((modifier ?: Modifier).padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    ProvideTextStyle(MaterialTheme.typography.bodyLarge) { titleContent() }
                    if (subtitleContent != null) {
                        ProvideTextStyle(MaterialTheme.typography.bodySmall) { subtitleContent() }
                    }
                }
                ProviderLambda(checked, isEnabled, onCheckedChange, colors as? SwitchColors, 1).invoke(currentComposer, 0)
            }
        }
    }
}
