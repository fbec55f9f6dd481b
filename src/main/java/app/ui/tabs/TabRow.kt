package app.ui.tabs

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.indicatorShape
import app.ui.style.TabRowStyle

/**
 * The app's tab row: a tab for each of [items], showing [label] inside [decoration] (which by
 * default draws the label alone), with [selectedIndex] selected and marked by [indicator] (by
 * default the style's outlined pill, [TabRowContentLambda.indicator]). No tab is selected when
 * [selectedIndex] is outside the items. A click on a tab calls [onClick] with its index and item.
 * The row is 40 dp high with rounded ends, on the style's container colour unless
 * [containerColor] is given.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> TabRow(
    selectedIndex: Int,
    items: List<T>,
    label: @Composable (T) -> Unit,
    onClick: (Int, T) -> Unit,
    modifier: Modifier = Modifier,
    decoration: @Composable (Int, T, @Composable () -> Unit) -> Unit = SlotContentLambda.CONTENT_ZERO,
    style: TabRowStyle = TabRowStyle.Default,
    containerColor: Color = Color.Unspecified,
    indicator: (@Composable TabIndicatorScope.(Int) -> Unit)? = null,
) {
    val colors = style.colors()
    val textStyle = AppTheme.typography.labelStyle
    val selected = selectedIndex in items.indices
    val drawIndicator: @Composable TabIndicatorScope.(Int) -> Unit = indicator ?: { index ->
        val draw = TabRowContentLambda.indicator(index, colors)
        draw()
    }
    SecondaryTabRow(
        selectedTabIndex = if (selected) selectedIndex else 0,
        modifier = modifier.height(40.dp).clip(indicatorShape()),
        containerColor = if (containerColor.isSpecified) containerColor else colors.containerColor,
        contentColor = colors.selectedTextColor,
        indicator = { if (selected) drawIndicator(selectedIndex) },
        divider = {},
    ) {
        items.forEachIndexed { index, item ->
            Tab(
                selected = index == selectedIndex,
                onClick = { onClick(index, item) },
                modifier = Modifier.testTag("tab-$index"),
                selectedContentColor = colors.selectedTextColor,
                unselectedContentColor = colors.unselectedTextColor,
                text = {
                    ProvideTextStyle(textStyle) {
                        decoration(index, item) { label(item) }
                    }
                },
            )
        }
    }
}
