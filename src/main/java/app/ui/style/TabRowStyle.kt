package app.ui.style

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import app.ui.tabs.TabRowColors

/**
 * How a tab row is coloured. [Default]: the selected tab in the text colour, the others in the
 * secondary text colour, the indicator and the row on the card colour at half alpha.
 * [HighContrast]: the selected tab in the text colour, the others and the indicator in the
 * tertiary text colour, the row on the card colour at half alpha.
 */
enum class TabRowStyle {
    Default,
    HighContrast;

    @Composable
    internal fun colors(): TabRowColors {
        val colors = AppTheme.colors
        val card = colors.cardBackground.copy(alpha = 0.5f)
        return when (this) {
            Default -> TabRowColors(colors.primary, colors.secondary, card, card)
            HighContrast -> TabRowColors(colors.primary, colors.iconSecondary, colors.iconSecondary, card)
        }
    }
}
