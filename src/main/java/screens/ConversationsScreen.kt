/*
 * Draws the conversation history as one lazy list with two sections, pinned then the rest, built
 * from two state flows of the component, and turns each tap, menu choice and text edit into an
 * event for component.onEvent. Two local states drive the popups: menuFor holds the conversation
 * whose menu is open plus the section it came from, and confirmDelete holds the section of a
 * pending delete. Every event is chosen by section, the pinned kind for a row from the pinned
 * list.
 */
package screens

import ai.x.grom.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.content.ConversationState
import app.content.ListItem
import app.content.OnClearLoading
import app.content.OnClearSelectedItem
import app.content.OnItemClicked
import app.content.OnItemMenuClicked
import app.content.OnItemTitleChanged
import app.content.OnLoadIfNeeded
import app.content.OnPinnedClearLoading
import app.content.OnPinnedClearSelectedItem
import app.content.OnPinnedItemClicked
import app.content.OnPinnedItemMenuClicked
import app.content.OnPinnedRetryItem
import app.content.OnPinnedSetBusy
import app.content.OnPinnedToggleItem
import app.content.OnPinnedUpdateSelectedTitle
import app.content.OnRetryItem
import app.content.OnSetBusy
import app.content.OnToggleItem
import app.content.OnUpdateSelectedTitle
import app.content.PinnedItemEvent
import app.content.PinnedItemTitleChanged
import app.content.StateOwner
import app.sharedtransition.ui.LayoutResolver
import conversation.ConversationId
import conversation.HistoryComposables

/**
 * The conversation history screen drawn from [component]'s state: the pinned conversations, then
 * the others (which load more as the list reaches its end). A tap opens a conversation; a long
 * press or the row's button opens its menu (pin or unpin, rename, delete with a confirmation); a
 * row being renamed is a text field, saved when done. The conversation open in the chat is
 * highlighted. [animatedVisibilityScope] is the screen's shared-transition scope, when it has one.
 */
@Composable
fun ConversationsScreen(animatedVisibilityScope: LayoutResolver?, component: StateOwner, contentPadding: PaddingValues) {
    // A flow value that is not a ConversationState counts as no list, so its section draws
    // nothing.
    val pinned by component.pinnedConversations.collectAsState()
    val history by component.conversations.collectAsState()
    // The Boolean is the section the menu was opened from; it picks the pinned or plain events
    // below.
    var menuFor by remember { mutableStateOf<Pair<ConversationId, Boolean>?>(null) }
    var confirmDelete by remember { mutableStateOf<Boolean?>(null) }
    val onEvent = component::onEvent
    // Both sections' keys carry the pinned flag, so id 42 in both lists gives distinct keys
    // "true-42" and "false-42".
    LazyColumn(Modifier.fillMaxWidth(), contentPadding = contentPadding) {
        section(R.string.history_pinned_section, pinned as? ConversationState, true, menuFor, onEvent) { menuFor = it }
        section(R.string.history_section, history as? ConversationState, false, menuFor, onEvent) { menuFor = it }
    }
    val menu = menuFor
    if (menu != null) {
        val (id, isPinned) = menu
        // The row is looked up again in its own list; if it is gone, expanded is false and the
        // menu stays closed while menuFor still holds it.
        val row = ((if (isPinned) pinned else history) as? ConversationState)?.items?.filterIsInstance<ListItem>()
            ?.firstOrNull { it.historyItem.id == id }
        val close = { menuFor = null; onEvent(if (isPinned) OnPinnedClearLoading else OnClearLoading) }
        DropdownMenu(expanded = row != null, onDismissRequest = close) {
            // The label follows the row's own isPinned, not the section flag; with no row found it
            // reads pin.
            val pinLabel = if (row?.historyItem?.isPinned == true) R.string.history_unpin else R.string.history_pin
            // These menu events carry no id; the only id sent before them is the one in the
            // menu-clicked event that opened this menu.
            DropdownMenuItem(text = { Text(stringResource(pinLabel)) }, onClick = {
                menuFor = null
                onEvent(if (isPinned) OnPinnedToggleItem else OnToggleItem)
            })
            DropdownMenuItem(text = { Text(stringResource(R.string.history_rename)) }, onClick = {
                menuFor = null
                onEvent(if (isPinned) OnPinnedClearSelectedItem else OnClearSelectedItem)
            })
            // Setting confirmDelete to the section opens the dialog below.
            DropdownMenuItem(text = { Text(stringResource(R.string.common_delete)) }, onClick = {
                menuFor = null
                confirmDelete = isPinned
                onEvent(if (isPinned) OnPinnedSetBusy else OnSetBusy)
            })
        }
    }
    val deleting = confirmDelete
    if (deleting != null) {
        // Confirming sends the section's retry event but leaves confirmDelete set; only dismissing
        // clears it.
        HistoryComposables.ConfirmDeleteDialog(
            onConfirmClicked = { onEvent(if (deleting) OnPinnedRetryItem else OnRetryItem) },
            onDismiss = {
                confirmDelete = null
                // After a confirmed delete the list has already closed the confirmation.
                onEvent(if (deleting) OnPinnedClearLoading else OnClearLoading)
            },
        )
    }
}

/** One list's rows under its [title]; nothing while the list is loading, failed or off. */
private fun LazyListScope.section(
    title: Int,
    state: ConversationState?,
    pinned: Boolean,
    menuFor: Pair<ConversationId, Boolean>?,
    onEvent: (PinnedItemEvent) -> Unit,
    openMenu: (Pair<ConversationId, Boolean>) -> Unit,
) {
    // Only ListItem entries become rows; a null or empty list draws neither header nor rows.
    val rows = state?.items?.filterIsInstance<ListItem>().orEmpty()
    if (rows.isEmpty()) return
    item(key = "header-$pinned") {
        HistoryComposables.SectionTitle(stringResource(title), Modifier.padding(horizontal = 10.dp, vertical = 8.dp))
    }
    rows.forEachIndexed { index, row ->
        val id = row.historyItem.id
        item(key = "$pinned-${id.value}") {
            // Reaching the history list's last row asks for its next page.
            if (!pinned && state?.canLoadMore == true && index == rows.lastIndex) {
                // Only the history section's last row hosts this effect, and only while
                // canLoadMore is true; keyed on rows.size, it sends OnLoadIfNeeded when composed
                // and again when the list length changes.
                androidx.compose.runtime.LaunchedEffect(rows.size) { onEvent(OnLoadIfNeeded) }
            }
            // Opening records id and section locally, then tells the component which id was
            // chosen.
            val showMenu = {
                openMenu(id to pinned)
                onEvent(if (pinned) OnPinnedItemMenuClicked(id) else OnItemMenuClicked(id))
            }
            // Selected when the row is the conversation open in the chat or the one whose menu is
            // open.
            HistoryComposables.HistoryItem(
                historyItem = row.historyItem,
                onClick = { onEvent(if (pinned) OnPinnedItemClicked(id) else OnItemClicked(id)) },
                modifier = Modifier,
                onDelete = showMenu,
                selected = id == state?.activeConversationId || menuFor?.first == id,
                showMenu = row.isLoading,
                trailing = {
                    if (row.isEditing) {
                        // The field shows historyItem.title, so typed text appears only once the
                        // component writes it back; Done sends the update-selected-title event.
                        OutlinedTextField(
                            value = row.historyItem.title,
                            onValueChange = { onEvent(if (pinned) PinnedItemTitleChanged(it) else OnItemTitleChanged(it)) },
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                            keyboardActions = KeyboardActions(onDone = { onEvent(if (pinned) OnPinnedUpdateSelectedTitle else OnUpdateSelectedTitle) }),
                            modifier = Modifier.fillMaxWidth().padding(start = 4.dp),
                        )
                    } else {
                        HistoryComposables.SectionTitle(row.historyItem.title, Modifier)
                    }
                },
            )
        }
    }
}
