package app.content

import conversation.ConversationId

/*
 * The conversation history screen's events that carry nothing but their kind, and the two that
 * carry a value, as ConversationComponent.onEvent handles them: the history list's (On…), the
 * pinned list's (OnPinned…) and the media list's (OnMedia…).
 */

/** A conversation of the history list was tapped: it opens. */
data class OnItemClicked(val itemId: ConversationId) : PinnedItemEvent

/** The history list was scrolled near its end: its next page loads. */
object OnLoadIfNeeded : PinnedItemEvent

/** The rename of the history list's row ended: a changed title is saved. */
object OnUpdateSelectedTitle : PinnedItemEvent

/** The history list's row menu or delete confirmation was closed. */
object OnClearLoading : PinnedItemEvent

/** Delete was picked in the history list's row menu: the confirmation opens. */
object OnSetBusy : PinnedItemEvent

/** Rename was picked in the history list's row menu: the row becomes editable. */
object OnClearSelectedItem : PinnedItemEvent

/** Pin was picked in the history list's row menu. */
object OnToggleItem : PinnedItemEvent

/** The history list's delete confirmation was dismissed. */
object OnDismissLoading : PinnedItemEvent

/** The history list's delete was confirmed. */
object OnRetryItem : PinnedItemEvent

/** The pinned list's counterparts of the events above. */
object OnPinnedUpdateSelectedTitle : PinnedItemEvent
object OnPinnedClearLoading : PinnedItemEvent
object OnPinnedSetBusy : PinnedItemEvent
object OnPinnedClearSelectedItem : PinnedItemEvent
object OnPinnedToggleItem : PinnedItemEvent
object OnPinnedDismissLoading : PinnedItemEvent
object OnPinnedRetryItem : PinnedItemEvent

/** The media list was scrolled near its end. */
object OnMediaLoadIfNeeded : PinnedItemEvent

/** The media list's pending action was confirmed: it runs on the item it was taken on. */
object OnMediaLoading : PinnedItemEvent

/** The media list's menu was closed. */
object OnMediaClearLoading : PinnedItemEvent

/** The screen's first other entry was tapped ([AppStateHolder.cache]). */
object OnClearCache : PinnedItemEvent

/** The screen's second other entry was tapped ([AppStateHolder.source]). */
object OnSourceRequested : PinnedItemEvent

/** The pinned list's title change, under the name the screen's handlers use. */
typealias PinnedItemTitleChanged = OnPinnedItemTitleChanged
