package app.caldaza.ui

import app.feed.FeedEvent

/** The share sheet was closed without choosing where to share. */
data object ShareSheetDismissed : FeedEvent
