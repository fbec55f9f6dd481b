/*
 * Renders a statistics table: a header row (a label cell plus horizontally scrolling column
 * headers), then item rows that each pair a fixed-width identity cell (rank, image, name) with
 * horizontally scrolling value cells. PagedStatSection creates one ScrollState and passes it to
 * the header section and to every row, so all value columns scroll in step. Header and value cells
 * share the RowHeight width and 8.dp spacing, which keeps each header above its column. With a
 * valid selected index, only that item and its direct neighbours show until a toggle button
 * expands the full list.
 */
package app.stats

import ai.x.grom.R
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import C5.J0
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.ThemeLocals
import app.theme2.ThemeProvider
import app.theme2.ThemeShapes
import app.themespec.LocalThemeSpec
import app.themeutil.defaultThemeSpec
import app.ui.buttons.ActionTextButton
import app.ui.buttons.ButtonVariant
import app.ui.util.asyncImage
import app.ui.util.scrollAware
import kotlin.math.max
import kotlin.math.min

// ---------- Row & Layout Constants ----------
val RowHeight = 60.dp

/**
 * The identity cell gets the fixed `width`, and the value area takes the remaining space through
 * weight(1f). Each entry of item.values becomes one cell, so the nth value lines up under the nth
 * header only if both lists use the same order.
 */
@Composable
fun StatRow(
    item: StatItem,
    scrollState: ScrollState,
    width: Dp,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth().height(48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StatValueRow(item, width)

        // Values scroll together with the header row through the shared scroll state
        Box(modifier = Modifier.weight(1f).scrollAware(scrollState)) {
            Row(
                modifier = Modifier.horizontalScroll(scrollState),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // An empty values list leaves an empty scrolling row beside the identity cell.
                for (value in item.values) {
                    ValueOrDash(value)
                }
            }
        }
    }
}

/**
 * Padding comes before background in the modifier chain, so the cell background fills only the
 * area inside the padding.
 */
@Composable
fun StatValueRow(
    item: StatItem,
    width: Dp,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .width(width)
            .padding(start = 12.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)
            .background(ThemeProvider.strings.cellBackground, RectangleShape),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // When rank is null no rank cell is drawn, so the image and name of unranked rows start
        // 28.dp further left than in ranked rows.
        item.rank?.let {
            Text(
                text = it.toString(),
                modifier = Modifier.width(20.dp),
                color = ThemeProvider.strings.primaryText,
                style = ThemeProvider.typography.body.copy(fontWeight = FontWeight.J0)
            )
        }

        // A null or blank URL gets a 36.dp spacer instead of an image, so names still line up with
        // rows that have images.
        if (item.imageUrl.isNullOrBlank().not()) {
            asyncImage(item.imageUrl, item.name, Modifier.size(36.dp).clip(ThemeShapes.imageShape()))
        } else {
            Spacer(Modifier.width(36.dp))
        }

        Text(
            text = item.name,
            color = ThemeProvider.strings.primaryText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeProvider.typography.body
        )
    }
}

/**
 * Uses the same width and padding as StatValueRow, so the header label sits directly over the
 * identity column.
 */
@Composable
fun StatLabel(label: String, width: Dp, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .width(width)
            .padding(start = 12.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)
            .background(ThemeProvider.strings.cellBackground, RectangleShape)
    ) {
        Text(
            text = label,
            color = ThemeProvider.strings.primaryText,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeProvider.typography.body
        )
    }
}

@Composable
fun StatSection(
    state: StatState,
    statHeaders: List<String>,
    scrollState: ScrollState,
    width: Dp,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // StatLoading shows the localized loading string, and StatLabelled shows its own label.
        when (state) {
            is StatLoading -> StatLabel(stringResource(R.string.stat_loading), width)
            is StatLabelled -> StatLabel(state.label, width)
        }

        // 🔹 Column headers
        Box(modifier = Modifier.weight(1f).scrollAware(scrollState)) {
            Row(
                modifier = Modifier.horizontalScroll(scrollState),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Headers use ValueOrDashAlt, which has the same cell width as the row values, so
                // the columns align.
                statHeaders.forEach { header ->
                    ValueOrDashAlt(
                        value = header
                    )
                }
            }
        }
    }
}

@Composable
fun PagedStatSection(
    state: StatState,
    statHeaders: List<String>,
    items: ArrayList<StatItem>,
    modifier: Modifier = Modifier,
    width: Dp = 150.dp,
    selectedIndex: Int? = null
) {
    // This one state drives the header scroll and every row's scroll, which keeps all columns in
    // step.
    val scrollState = rememberScrollState()

    // Around a valid selection only the selected item and its direct neighbours are shown until expanded
    val visibleRange = remember(items.size, selectedIndex) {
        if (selectedIndex != null && selectedIndex in items.indices) {
            max(0, selectedIndex - 1) to min(items.size, selectedIndex + 2)
        } else {
            0 to items.size
        }
    }
    // Starts collapsed. Because it is not keyed, it keeps its value when the selection or the list
    // size changes.
    val expanded = remember { mutableStateOf(false) }
    // False when the range already covers everything. For example, 3 items with selectedIndex 1
    // give (0, 3), so no toggle button appears.
    val hasHiddenItems = visibleRange.first > 0 || visibleRange.second < items.size

    // subList returns a view backed by `items`, not a copy.
    val visibleItems: List<StatItem> =
        if (!expanded.value && hasHiddenItems) items.subList(visibleRange.first, visibleRange.second) else items

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        StatSection(state, statHeaders, scrollState, width)

        // Animates the height change when rows are added or removed by the toggle.
        Column(modifier = Modifier.animateContentSize()) {
            visibleItems.forEachIndexed { index, item ->
                StatRow(item, scrollState, width)
                // Dividers go only between rows, never after the last row.
                if (index < visibleItems.size - 1) {
                    // Uses the provided colors if present, otherwise builds them from the factory
                    // with the current spec or the default spec.
                    val themeColors = ThemeLocals.LocalColors.current
                        ?: ThemeLocals.LocalFactory.current.create(LocalThemeSpec.current ?: defaultThemeSpec())
                    HorizontalDivider(thickness = 1.dp, color = Color(themeColors.foreground.toULong()).copy(alpha = 0.15f))
                }
            }
        }

        // The button appears only when collapsing would hide rows, and its label flips with the
        // expanded state.
        if (hasHiddenItems) {
            val label = if (expanded.value) stringResource(R.string.stats_show_less) else stringResource(R.string.stats_show_more)
            ActionTextButton(Modifier.align(Alignment.CenterHorizontally), label, ButtonVariant.Link) {
                expanded.value = !expanded.value
            }
        }
    }
}

/**
 * A blank value is shown as "--" in the secondary text color, right-aligned in a RowHeight-wide
 * cell.
 */
@Composable
fun ValueOrDash(value: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.width(RowHeight).padding(horizontal = 4.dp, vertical = 8.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        Text(
            text = if (value.isNullOrBlank()) "--" else value,
            color = ThemeProvider.strings.secondaryText,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeProvider.typography.body
        )
    }
}

/**
 * Shows the text unchanged in the primary text color. Its cell width matches ValueOrDash, so it is
 * used for the column headers.
 */
@Composable
fun ValueOrDashAlt(value: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.width(RowHeight).padding(horizontal = 4.dp, vertical = 8.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        Text(
            text = value,
            color = ThemeProvider.strings.primaryText,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeProvider.typography.body
        )
    }
}
