package app.feed

/** User tapped a share [destination]. */
data class OnShareDestinationClicked(val destination: ShareDestination) : FeedEvent
