package app.styles

import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import runtime.callComposable

/** The app's styled composables as the decompiled callers call them. */
object DataStyles {
    /**
     * A row of tabs, one a item of [items] (named by [tabLabel]), with [selectedIndex] selected
     * (none when it is outside the items) and [indicator] drawn behind it. A click on a tab calls
     * [onSelect] with the tab's index and item. Bit 32 of [defaults] set means [containerColor]
     * was not given (the row then has the default style's colour); a null [modifier] is the plain
     * Modifier.
     */
    @JvmStatic
    fun TabRow(
        selectedIndex: Int,
        items: List<Any?>,
        indicator: @Composable TabIndicatorScope.(Int) -> Unit,
        onSelect: (Any?, Any?) -> Unit,
        modifier: Modifier?,
        containerColor: Long,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        defaults: Int,
    ) {
        val color = if (defaults and 32 != 0) Color.Unspecified else Color(containerColor.toULong())
        callComposable(composer) {
            TabRow(selectedIndex, items, indicator, onSelect, modifier ?: Modifier, color)
        }
    }

    @Composable
    fun TabRow(
        selectedIndex: Int,
        items: List<Any?>,
        indicator: @Composable TabIndicatorScope.(Int) -> Unit,
        onSelect: (Any?, Any?) -> Unit,
        modifier: Modifier = Modifier,
        containerColor: Color = Color.Unspecified,
    ) {
        app.ui.tabs.TabRow(
            selectedIndex,
            items,
            label = { item -> Text(tabLabel(item)) },
            onClick = { index, item -> onSelect(index, item) },
            modifier = modifier,
            containerColor = containerColor,
            indicator = indicator,
        )
    }

    /** A tab's name: an enum entry's name as a word ("IMAGE" is "Image"), else the item's text. */
    @JvmStatic
    fun tabLabel(item: Any?): String = when (item) {
        is Enum<*> -> item.name.lowercase().replaceFirstChar { it.uppercase() }
        else -> item.toString()
    }
}
