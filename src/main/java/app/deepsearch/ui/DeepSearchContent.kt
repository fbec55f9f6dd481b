/*
 * Draws a collapsible deep-search panel for a text response. A clickable header shows a live or
 * final elapsed-time label and an expand or collapse icon. Below it comes either a faded,
 * self-scrolling preview, shown only while the panel is collapsed and the search is active, or the
 * full scrollable list of sections. SearchResultCard lays out the sections and hands each one to
 * SectionBlock. The smaller pieces share a left rail: a border-coloured box whose inner content is
 * inset by 1dp. The panel reads its open state from search.expanded, and onToggle only reports the
 * tap.
 */
package app.deepsearch.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.ContextualFlowRow
import androidx.compose.foundation.layout.ContextualFlowRowOverflow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.chat4.AnimatedContentState
import app.chat4.AnimationState as AttachmentItem
import app.chat4.ItemStatus
import app.chat4.ResponseKind
import app.chat4.WebSourceItem as ResultItemState
import app.chat4.SectionEntry
import app.chat4.TextBlockItem as TextSection
import app.ui.modifier.fadingEdge as fadeMask
import app.effects.failedIcon
import androidx.compose.ui.graphics.Brush.Companion.verticalGradient as gradientOf
import app.progress.SectionProgress
import app.ui.shapes.cardShape as panelShape
import app.spacing.Gap
import app.ui.thinking.ThinkingBlock
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.delay
import pellevo.WebSearchResult
import ui.icons.IconRegistry

/**
 * Overlays a status icon on the rail beside one result's content. The icon is 21dp wide and sits
 * at the start edge, so its centre at 10.5dp lands on the rail drawn between 10dp and 11dp.
 */
@Composable
fun ItemHeader(item: ResultItemState) {
    Box(contentAlignment = Alignment.CenterStart) {
        // The 10dp start padding and the 1dp inset on the inner column leave a 1dp strip of border
        // colour visible, which forms the rail.
        Box(modifier = Modifier.padding(start = 10.dp).background(O1.c0().border)) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 1.dp)
                    .background(O1.c0().background)
                    .padding(start = 18.dp),
            ) { ResultItemContent(item) }
        }
        // DONE and FAILED get their own icons. Every other status shows the pending icon.
        val tint = when (item.status) {
            ItemStatus.DONE -> IconRegistry.doneIcon
            ItemStatus.FAILED -> failedIcon
            else -> IconRegistry.pendingIcon
        }
        n2_2.S(
            tint,
            null,
            Modifier.size(21.dp).padding(3.dp).background(O1.c0().background),
            O1.c0().iconTint,
        )
    }
}

/**
 * Shows a search's sections in a lazy list whose height is capped at weight dp. Users can scroll
 * it only when expanded is true. The caller may pass its own state so it can scroll the list
 * itself, as the collapsed preview does.
 */
@Composable
fun SearchResultCard(
        weight: Float,
        item: AttachmentItem,
        expanded: Boolean,
        enabled: Boolean,
        modifier: Modifier = Modifier,
        state: LazyListState = rememberLazyListState(),
        onClick: ((Int, Int) -> Unit)? = null,
) {
    LazyColumn(
            modifier = modifier.fillMaxWidth().heightIn(max = weight.dp),
            state = state,
            contentPadding = PaddingValues(horizontal = 16.dp),
            userScrollEnabled = expanded,
    ) {
        // One entry per section, keyed by position, because no key is given.
        items(item.sections) { section -> SectionBlock(section, expanded, enabled, onClick) }
    }
}

/**
 * Renders nothing unless deepSearch is present, the item is not hidden and the response kind is
 * TEXT_RESPONSE. The expanded parameter reaches only SectionProgress; the open and closed body
 * follows search.expanded.
 */
@OptIn(ExperimentalTime::class)
@Composable
fun DeepSearchPanel(item: AnimatedContentState, expanded: Boolean, visible: Boolean, modifier: Modifier = Modifier, progress: Float = 400f,
        onToggle: () -> Unit = {}, onDecisionClicked: (Int, Int) -> Unit) {
    val search = item.deepSearch
    if (search != null && !item.isHidden && item.kind == ResponseKind.TEXT_RESPONSE) {
        Column(
                modifier =
                    modifier
                        .padding(bottom = 12.dp)
                        .fillMaxWidth()
                        .border(1.dp, O1.c0().border, panelShape())
                        .clip(panelShape())
                        .animateContentSize(),
        ) {
            Column(modifier = Modifier.clickable(onClick = { onToggle() })) {
                Row(
                        modifier = Modifier.padding(horizontal = 16.dp).padding(vertical = 12.dp).fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Remembered across recompositions, so the label only moves on when the effect
                    // below writes a new instant.
                    var now by remember { mutableStateOf(Clock.System.now()) }
                    val startedAt = search.startedAt
                    // Keeps the elapsed time current while the search is running.
                    LaunchedEffect(item.isActive, startedAt) {
                        // When isActive changes, the key change cancels this loop. If the effect
                        // is launched while the item is inactive, the loop never runs and now
                        // stays at its last value.
                        while (item.isActive) {
                            now = Clock.System.now()
                            delay(1000)
                        }
                    }
                    // Seconds are truncated toward zero. For example, a start at 100s and now at
                    // 107.9s gives "DeepSearch 7s".
                    val label =
                        if (item.isActive && startedAt != null) {
                            "DeepSearch ${(now - startedAt).toLong(DurationUnit.SECONDS)}s"
                        } else if (item.isActive) {
                            "DeepSearch..."
                        } else if (startedAt != null) {
                            val finishedAt = item.finishedAt
                            // Without a finish time, the elapsed time is measured to the last tick
                            // of now, which stopped updating once the search went inactive.
                            val elapsed = if (finishedAt != null) finishedAt - startedAt else now - startedAt
                            "DeepSearched for ${elapsed.toLong(DurationUnit.SECONDS)}s"
                        } else {
                            "DeepSearch"
                        }
                    AnimatedVisibility(visible = item.isActive) {
                        CircularProgressIndicator(modifier = Modifier.size(12.dp), strokeWidth = 2.dp)
                    }
                    Text(label, style = O1.o0().caption)
                    // Takes up the remaining width so the icon sits at the far end of the row.
                    Spacer(Modifier.weight(1f))
                    n2_2.S(
                        if (search.expanded) IconRegistry.collapseIcon else IconRegistry.expandIcon,
                        null,
                        tint = O1.c0().iconTint,
                    )
                }
                // The preview exists only while the panel is collapsed and the search is running.
                // It disappears as soon as the search finishes or the panel is opened.
                if (!search.expanded && item.isActive) {
                    Gap()
                    Box(modifier = Modifier.fillMaxWidth().heightIn(max = 300.dp)) {
                        val listState = rememberLazyListState()
                        // Fixed at a 300dp cap and not scrollable by the user. The gradient keeps
                        // the top half opaque and fades to transparent at the bottom edge.
                        SearchResultCard(
                                weight = 300f,
                                item = item.deepSearch,
                                expanded = false,
                                enabled = visible,
                                modifier =
                                    Modifier.fillMaxWidth()
                                        .fadeMask(
                                            gradientOf(
                                                0.5f to Color.Black,
                                                0.5f to Color.Black,
                                                1.0f to Color.Transparent,
                                            )
                                        ),
                                state = listState,
                        )
                        // Counts items across all sections, with a null item list counting as 0.
                        // Any change in the total restarts the scroll effect below.
                        val totalItems = search.sections.sumOf { it.items?.size ?: 0 }
                        // Converted with the current density, so at density 3 each step is 60px.
                        val scrollStep = with(LocalDensity.current) { 20.dp.toPx() }
                        // Scrolls the preview on as new items arrive.
                        LaunchedEffect(totalItems) { listState.animateScrollBy(scrollStep) }
                    }
                    // With no sections yet, the progress shows zero items.
                    SectionProgress(search.sections.lastOrNull()?.items?.size ?: 0, expanded)
                }
            }
            // The full card uses progress as its height cap (400dp by default). It is the only
            // place where decision clicks are passed on.
            if (search.expanded) {
                Gap()
                SearchResultCard(
                        weight = progress,
                        item = item.deepSearch,
                        expanded = true,
                        enabled = visible,
                        onClick = onDecisionClicked,
                )
            }
        }
    }
}

/**
 * Section heading row whose spinner fades in and out with enabled.
 */
@Composable
fun SectionTitle(text: String, enabled: Boolean) {
    Row(
            modifier = Modifier.fillMaxWidth().background(O1.c0().background),
            verticalAlignment = Alignment.CenterVertically,
    ) {
        AnimatedVisibility(visible = enabled) {
            CircularProgressIndicator(modifier = Modifier.size(12.dp), strokeWidth = 2.dp)
        }
        Gap()
        Text(
                text,
                modifier = Modifier.padding(vertical = 8.dp),
                color = O1.c0().secondaryText,
                style = O1.o0().caption,
        )
    }
}

/**
 * Draws a stretch of rail holding nothing but a gap.
 */
@Composable
fun EmptyState() {
    Box(modifier = Modifier.padding(start = 10.dp).background(O1.c0().border)) {
        Row(
                modifier = Modifier.fillMaxWidth().padding(start = 1.dp).background(O1.c0().background),
        ) { Gap() }
    }
}

/**
 * Shows a section's text lines on the rail. The lines are joined with newlines, so ["a", "b"]
 * becomes "a\nb".
 */
@Composable
fun ResponseText(state: TextSection, enabled: Boolean, modifier: Modifier) {
    Box(modifier = modifier.padding(start = 10.dp).background(O1.c0().border)) {
        Row(
                modifier =
                    Modifier.fillMaxWidth()
                        .padding(start = 1.dp)
                        .background(O1.c0().background)
                        .padding(vertical = 4.dp)
                        .padding(start = 10.dp),
        ) {
            // Always passed as collapsed and inactive. enabled is handed over as hasValue.
            ThinkingBlock(state.texts.joinToString("\n"), expanded = false, isActive = false, hasValue = enabled)
        }
    }
}

/**
 * Lays out search results as wrapping chips on the rail, three lines at first. It draws nothing
 * for an empty list.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ExpandableList(list: List<WebSearchResult>) {
    if (list.isNotEmpty()) {
        Box(modifier = Modifier.padding(start = 10.dp).background(O1.c0().border)) {
            Row(
                    modifier =
                        Modifier.fillMaxWidth()
                            .padding(start = 1.dp)
                            .background(O1.c0().background)
                            .padding(vertical = 4.dp)
                            .padding(start = 10.dp),
            ) {
                // Remembered, so once expanded the list stays fully open while this composable
                // keeps its place in composition.
                val maxLines = remember { mutableIntStateOf(3) }
                // A contextual row: a plain FlowRow's indicator can't read shownItemCount while
                // it is composed.
                ContextualFlowRow(
                        itemCount = list.size,
                        modifier = Modifier.animateContentSize().padding(start = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        maxLines = maxLines.intValue,
                        overflow =
                            ContextualFlowRowOverflow.expandIndicator {
                                // Shows how many chips are hidden; with 10 results and 6 shown it
                                // reads "+4". A tap lifts the line limit to Int.MAX_VALUE, and
                                // animateContentSize animates the growth.
                                Text(
                                        "+${list.size - shownItemCount}",
                                        modifier = Modifier.clickable { maxLines.intValue = Int.MAX_VALUE },
                                )
                            },
                ) { index -> SectionChip(list[index]) }
            }
        }
    }
}
