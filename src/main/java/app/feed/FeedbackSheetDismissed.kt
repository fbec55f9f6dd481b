package app.feed

/** The feedback sheet was closed without sending feedback. */
data object FeedbackSheetDismissed : FeedEvent
