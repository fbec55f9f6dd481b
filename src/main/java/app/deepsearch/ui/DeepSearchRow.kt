package app.deepsearch.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat4.AnimatedContentState

/**
 * The deep-search panel of a chat row, in the form the row calls it: [DeepSearchPanel] with the
 * row's modifier (none when null), [maxHeight] as the open card's height cap, and decision clicks
 * reported through the row's two-argument handler.
 */
@Composable
fun DeepSearchContent(
    item: AnimatedContentState,
    expanded: Boolean,
    visible: Boolean,
    modifier: Modifier?,
    maxHeight: Float,
    onToggle: () -> Unit,
    onDecisionClicked: (Any?, Any?) -> Unit,
) {
    DeepSearchPanel(item, expanded, visible, modifier ?: Modifier, maxHeight, onToggle) { index, sources ->
        onDecisionClicked(index, sources)
    }
}
