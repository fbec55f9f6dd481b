/*
 * Draws the body of the sources sheet inside a column: a row of tab labels, then the list of the
 * selected tab. For each list, the selected answer's list comes first and the selected tool
 * usage's list is the fallback. Tapping a label writes [sheetTab], which redraws the body with the
 * other list. All three states are read on each run, so a new selection shows the next time the
 * body is drawn.
 */
package app.sharedlambdas

import ai.x.grom.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chat4.AnimatedContentState
import app.chat4.AnimationState
import app.sources.SourcesTab
import pellevo.WebSearchResult
import pellevo.XPost
import runtime.callComposable

/**
 * The sources sheet of an answer ([selectedResponse]) or of its tool usage ([selectedToolUsage]):
 * the web pages it read or the posts it found, by [sheetTab].
 */
class SheetContentLambda(
    private val selectedResponse: MutableState<AnimatedContentState?>,
    private val selectedToolUsage: MutableState<AnimationState?>,
    private val sheetTab: MutableState<SourcesTab>,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The caller has to pass a ColumnScope; any other scope throws ClassCastException here.
        scope as ColumnScope
        val response = selectedResponse.value
        val usage = selectedToolUsage.value
        // The answer's list wins even when it is empty. The usage's list is used only when there
        // is no answer or the answer's list is null, and a missing usage gives an empty list.
        // Entries of any other type are dropped.
        val pages = (response?.webSearchResults ?: usage?.webSearchResults.orEmpty()).filterIsInstance<WebSearchResult>()
        // Posts take the same precedence as pages: the answer's list first, then the tool usage's
        // list.
        val posts = (response?.xPosts ?: usage?.xposts.orEmpty()).filterIsInstance<XPost>()
        callComposable(composer as Composer) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    // There is one label per SourcesTab entry, in declaration order. Any entry
                    // other than Pages gets the posts label, and the selected entry is drawn bold.
                    SourcesTab.entries.forEach { tab ->
                        Text(
                            stringResource(if (tab == SourcesTab.Pages) R.string.chat_sources_pages else R.string.chat_sources_posts),
                            Modifier.clickable { sheetTab.value = tab }.padding(vertical = 8.dp),
                            fontWeight = if (tab == sheetTab.value) FontWeight.Bold else FontWeight.Normal,
                        )
                    }
                }
                // Only the selected tab's list is composed.
                when (sheetTab.value) {
                    SourcesTab.Pages -> pages.forEach { page ->
                        Column {
                            // Each page shows its title in a small title style, with its URL below
                            // it in small body text.
                            Text(page.title, style = MaterialTheme.typography.titleSmall)
                            Text(page.url, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                    SourcesTab.Posts -> posts.forEach { post ->
                        Column {
                            // The username gets an "@" prefix, and the post's text goes below it
                            // in small body text.
                            Text("@" + post.username, style = MaterialTheme.typography.titleSmall)
                            Text(post.text, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
        return Unit
    }
}
