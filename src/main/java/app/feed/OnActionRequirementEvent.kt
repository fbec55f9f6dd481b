/*
 * Wraps an ActionRequirementEvent so it can be passed on as a FeedItem.
 */
package app.feed

internal data class OnActionRequirementEvent(
  val event: ActionRequirementEvent,
) : FeedItem
