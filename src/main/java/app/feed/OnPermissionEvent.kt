/*
 * Wraps a PermissionEvent from the permissions UI as a FeedItem.
 */
package app.feed

import app.ui.permissions.PermissionEvent

internal data class OnPermissionEvent(
  val event: PermissionEvent,
) : FeedItem
