package deeplink

/** Opens the shared conversation [shareId]; [url] is the whole link. */
data class ShareDeepLink(val shareId: String, val url: String) : DeepLink
