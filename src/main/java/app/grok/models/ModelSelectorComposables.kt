/*
 * Lays out a clickable model selector row. The label is built from the model name, mode and icon
 * and subtitle flags, under the given text style and color. An accent indicator follows when the
 * model is selected. Colors come from the provided palette, or from one created from the current
 * appearance, or from the default appearance when neither is set.
 */
package app.grok.models

import ai.x.grom.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.sharedtransition.ui.ContextKeyHolder as AppearanceLocals
import com.google.android.gms.internal.measurement.n2_2.S
import app.runtime.tasks.ActivityContextHelper.resolveContextKey as defaultAppearance
import ui.icons.IconRegistry
import kotlin.text.Regex
import modes.ModelMode
import app.theme2.ThemeLocals
import theme.selectorShape
import deflate.ProvideTextAppearance
import C5.J0

object ModelSelectorComposables {
    /**
     * Lazily captures the text inside square or round brackets; "Model (beta)" captures "beta".
     * The opening and closing characters are not paired, so "(x]" also matches.
     */
    val BRACKETED_TEXT_REGEX = Regex("[\\[(](.*?)[])]")

    /**
     * The color defaults to the theme palette's primary color, and a caller may pass its own.
     */
    @Composable
    fun ModelSelector(
        modelName: String,
        modelMode: ModelMode,
        selected: Boolean,
        enabled: Boolean,
        showIcon: Boolean,
        showSubtitle: Boolean,
        modifier: Modifier,
        textStyle: TextStyle,
        color: Color = (ThemeLocals.colors.current
            ?: ThemeLocals.colorsFactory.current.create(AppearanceLocals.appearance.current ?: defaultAppearance()))
            .primaryColor,
        onClick: () -> Unit
    ) {
        // Clicks are enabled only when the row is both selected and enabled, so an unselected row
        // ignores taps even when enabled.
        Row(
            modifier = modifier
                .clip(selectorShape())
                .clickable(enabled = selected && enabled, onClickLabel = stringResource(R.string.model_selector_click_label), onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ProvideTextAppearance(style = textStyle, color = color, fontWeight = FontWeight.J0) {
                // ModelSelectorLabel returns content that is invoked at once, so it runs under the
                // text appearance provided above.
                ModelSelectorLabel(modelName, showIcon, showSubtitle, modelMode, color)()
            }
            if (selected) {
                // The palette is looked up again here because the color parameter may be a caller
                // override and the indicator needs the theme's accent color.
                val colors = ThemeLocals.colors.current
                    ?: ThemeLocals.colorsFactory.current.create(AppearanceLocals.appearance.current ?: defaultAppearance())
                S(IconRegistry.selectorIndicator, null, Modifier.size(16.dp), colors.accentColor)
            }
        }
    }
}
