/*
 * Wraps a single Material 3 Switch call so Java code can draw it with a composer and nullable
 * arguments, filling in Material's defaults where they are null.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui6

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.callComposable

/**
 * Material 3's switch in the decompiled form its callers use: checked, onCheckedChange, modifier,
 * thumbContent, enabled, colors (null: Material's), interactionSource, then composer and changed.
 */
object ToggleSwitch {
    /**
     * There is no defaults mask, so every argument is used as passed. The changed word is accepted
     * but not read.
     */
    @JvmStatic
    fun render(
        checked: Boolean, onCheckedChange: Function1<Boolean, Unit>?, modifier: Modifier?, thumbContent: Function2<*, *, *>?,
        enabled: Boolean, colors: SwitchColors?, interactionSource: MutableInteractionSource?, composer: Composer, changed: Int,
    ) {
        // SwitchDefaults.colors() is read inside the block because it needs the composition.
        callComposable(composer) {
            // A null onCheckedChange makes the switch passive, and a null thumbContent draws no
            // icon in the thumb.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = modifier ?: Modifier,
                thumbContent = slot(thumbContent),
                enabled = enabled,
                colors = colors ?: SwitchDefaults.colors(),
                interactionSource = interactionSource,
            )
        }
    }
}
