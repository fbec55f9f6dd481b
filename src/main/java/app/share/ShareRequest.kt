package app.share

/** A request to share [url] through the system's share sheet. */
data class ShareRequest(val url: String)
