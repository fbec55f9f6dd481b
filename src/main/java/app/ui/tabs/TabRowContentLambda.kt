/*
 * Builds composable lambdas for tab rows. The indicator draws an outlined, filled box at the
 * selected tab, placed at zIndex -1 so it sits behind the tab content. Its outline color comes
 * from LocalAppColors when that is provided. Otherwise the palette is resolved for a display mode
 * taken from LocalDisplayMode, inspection mode or the system theme. itemRow draws a centered row
 * of indexed items and lays the given content over it.
 */
package app.ui.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.sharedtransition.ui.LocalContextKey as DisplayMode
import app.display.LocalDisplayMode
import app.theme.LocalAppColors
import app.theme.LocalColorPalette
import app.theme.indicatorShape
import app.ui.components.IndexedItem

internal object TabRowContentLambda {

    /** Indicator for a `SecondaryTabRow`: an outlined, filled box behind the selected tab. */
    @OptIn(ExperimentalMaterial3Api::class)
    fun indicator(selectedTabIndex: Int, colors: TabRowColors): @Composable TabIndicatorScope.() -> Unit = {
        // Without provided colors, derive them from the palette and the display mode.
        val appColors = LocalAppColors.current ?: LocalColorPalette.current.let { palette ->
            val displayMode = LocalDisplayMode.current ?: when {
                // Checked first, so previews use the standard mode even on a dark system theme.
                LocalInspectionMode.current -> DisplayMode.STANDARD
                // With no provided mode and a dark theme outside previews, the outline comes from
                // palette.colorsFor(LIGHTS_OUT).
                isSystemInDarkTheme() -> DisplayMode.LIGHTS_OUT
                else -> DisplayMode.STANDARD
            }
            // Only reached when LocalAppColors is null, because the elvis skips this block
            // otherwise.
            palette.colorsFor(displayMode)
        }
        Box(
            Modifier
                .fillMaxSize()
                .tabIndicatorOffset(selectedTabIndex)
                .border(1.dp, appColors.outline, indicatorShape())
                .background(colors.indicatorColor, indicatorShape())
                .zIndex(-1f)
        )
    }

    /** Lays out [count] items for [key] in a row, with the given content drawn over it. */
    fun itemRow(count: Int, key: String): @Composable (@Composable () -> Unit) -> Unit = { content ->
        Box(contentAlignment = Alignment.Center) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // A count of zero or less draws no items; each item, the last one included, is
                // followed by an 8 dp spacer, so count 3 gives three items and three spacers.
                for (index in 0 until count) {
                    // Indices run from 0 to count - 1 and share the same key.
                    IndexedItem(key, index)
                    Spacer(Modifier.width(8.dp))
                }
            }
            // Emitted after the Row in the same Box, so it is drawn on top of the items and
            // centered.
            content()
        }
    }
}
