/*
 * Event carrying a pinned item's new title as a PinnedItemEvent.
 */
package app.content

data class OnPinnedItemTitleChanged(
    val title: String
) : PinnedItemEvent
