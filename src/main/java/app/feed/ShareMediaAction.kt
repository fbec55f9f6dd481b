package app.feed

/** The share dialog's choice: share [item] to [destination]. */
data class ShareMediaAction(val destination: ShareDestination, val item: FeedMediaItem?) : ImagineAction
