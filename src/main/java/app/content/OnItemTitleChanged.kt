/*
 * Event carrying a title; onEvent passes it to conversationController.updateTitle.
 */
package app.content

data class OnItemTitleChanged(val title: String) : PinnedItemEvent
