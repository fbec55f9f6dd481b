package app.deepsearch.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chat4.ItemStatus
import app.chat4.SectionEntry
import app.chat4.TextBlockItem
import app.chat4.WebSourceItem
import com.google.android.gms.internal.measurement.O1
import java.net.URI
import pellevo.WebSearchResult

/**
 * One section of a deep search: the agent's message as its title, then its steps oldest first
 * (the section keeps them newest first), each on the rail. A section with no steps yet shows the
 * bare rail, and its title a spinner while the search is shown ([enabled]). The texts of search
 * results are shown only when the panel is [expanded]. With [onClick] a source step is clickable
 * and reports its position among the section's steps and how many sources it found.
 */
@Composable
fun SectionBlock(section: SectionEntry, expanded: Boolean, enabled: Boolean, onClick: ((Int, Int) -> Unit)?) {
    val steps = section.items.orEmpty().asReversed()
    Column(Modifier.fillMaxWidth()) {
        val title = section.a
        if (title != null) SectionTitle(title, enabled && steps.isEmpty())
        if (steps.isEmpty()) EmptyState()
        steps.forEachIndexed { index, step ->
            when (step) {
                is WebSourceItem -> {
                    val clickable =
                        if (onClick != null && enabled) {
                            Modifier.clickable { onClick(index, step.webSearchResults.size + step.xposts.size) }
                        } else {
                            Modifier
                        }
                    Column(clickable) { ItemHeader(step) }
                }
                is TextBlockItem -> if (expanded) ResponseText(step, enabled, Modifier)
            }
        }
    }
}

/**
 * What a source step did: the query it searched for, or the site of the page it browsed, then the
 * sites of the results it found.
 */
@Composable
fun ResultItemContent(item: WebSourceItem) {
    Column(Modifier.padding(vertical = 6.dp)) {
        val label =
            when (item.status) {
                ItemStatus.BrowsePage -> item.domain ?: item.title
                else -> item.title ?: item.domain
            }
        if (label != null) {
            Text(label, style = O1.o0().caption, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        ExpandableList(item.webSearchResults)
    }
}

/** One result of a step as a small chip: its site's name, or else the host of its address. */
@Composable
fun SectionChip(entry: WebSearchResult) {
    val name = entry.site_name?.takeIf { it.isNotBlank() } ?: hostOf(entry.url) ?: entry.title
    Text(
        name,
        modifier =
            Modifier.background(O1.c0().border, RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp, vertical = 2.dp),
        color = O1.c0().secondaryText,
        style = O1.o0().caption,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** The host of [url] without a leading "www.", or null when it has none. */
internal fun hostOf(url: String): String? =
    runCatching { URI(url).host }.getOrNull()?.removePrefix("www.")?.takeIf { it.isNotEmpty() }
