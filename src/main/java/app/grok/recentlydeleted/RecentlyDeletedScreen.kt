/*
 * Renders the recently deleted page from three state flows of the component: the screen state, the
 * open item menu and the pending delete confirmation. The page shows a spinner while the first
 * page of conversations loads, nothing below the message after a failure, and a lazy list of
 * ItemRow once data has arrived. Every tap goes back as a RecentlyDeletedAction through
 * component.onAction, and the component's state decides which menu or dialog appears. Paging is
 * driven by the list itself: it calls the controller's loadMore when the last row enters
 * composition.
 */
package app.grok.recentlydeleted

import ai.x.grom.R
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ConfirmStyle
import com.google.android.gms.internal.measurement.O1
import dialogs.ConfirmDialog

/**
 * The recently deleted page: the message (or, with nothing deleted, that the list is empty) over
 * the deleted conversations; a tapped one opens its menu (restore, delete), and deleting asks to
 * confirm. The list loads its next page when its last row is shown.
 */
@Composable
fun RecentlyDeletedScreen(component: RecentlyDeletedComponent) {
    val state by component.state.collectAsState()
    val menu by component.menuSheet.collectAsState()
    val confirmation by component.deleteConfirmation.collectAsState()
    // data is null while loading or after a failure, so the message's transition target is true
    // only for a loaded list that is empty.
    val data = state.content as? RecentlyDeletedData
    Column(Modifier.fillMaxSize()) {
        AnimatedContent(targetState = data != null && data.items.isEmpty(), content = ContentTransitionLambda)
        when (val content = state.content) {
            RecentlyDeletedLoading -> CircularProgressIndicator(Modifier.padding(24.dp))
            RecentlyDeletedFailed -> Unit
            is RecentlyDeletedData -> LazyColumn(Modifier.fillMaxWidth()) {
                // Rows are keyed by conversation id, so when a restored or deleted row leaves the
                // list, the rows after it keep their own state.
                items(content.items, key = { it.historyItem.id.value }) { item ->
                    ItemRow(item, (menu as? MenuSheetVisible)?.id == item.historyItem.id, component::onAction)
                    // Keyed on the last item, so the effect fires again only after a new page has
                    // appended a new last row; loadMore itself returns early while a page is
                    // loading or when no pages are left.
                    if (item == content.items.last() && content.canLoadMore) LaunchedEffect(item) { component.controller.loadMore() }
                }
            }
        }
    }
    // The dialog shows only while the confirmation is Visible; confirming sends ConfirmDelete with
    // that id, and the two other callbacks passed both call component.dismiss.
    val confirming = confirmation as? Visible
    if (confirming != null) {
        ConfirmDialog(
            stringResource(R.string.recently_deleted_confirm_title), { component.onAction(ConfirmDelete(confirming.id)) }, null,
            stringResource(R.string.common_delete), component::dismiss, "", O1.o0().k,
            stringResource(R.string.common_cancel_action), null, ConfirmStyle.Destructive, component::dismiss,
        )
    }
}

/** A deleted conversation's title and date; with its menu open, its restore and delete actions. */
@Composable
private fun ItemRow(item: Item, menuOpen: Boolean, onAction: (RecentlyDeletedAction) -> Unit) {
    val conversation = item.historyItem
    // Taps are disabled while the row's restore or delete is running (isLoading), so its menu does
    // not open again until the back end has answered.
    Column(
        Modifier.fillMaxWidth()
            .clickable(enabled = !item.isLoading) { onAction(OnItemClicked(conversation.id)) }
            .padding(horizontal = 24.dp, vertical = 12.dp),
    ) {
        Text(conversation.title, color = O1.c0().textPrimary)
        // The date line is left out when the conversation has no display date.
        conversation.displayDate?.let { Text(it, color = O1.c0().textSecondary, style = O1.o0().k) }
        if (menuOpen) {
            Row {
                TextButton({ onAction(RestoreConversationClicked(conversation.id)) }) {
                    Text(stringResource(R.string.recently_deleted_restore))
                }
                TextButton({ onAction(DeleteConversationClicked(conversation.id)) }) {
                    Text(stringResource(R.string.common_delete))
                }
            }
        }
    }
}
