package urls

/** True when [url] is served by the asset host (the user's own uploads and generations). */
fun containsBaseUrl(url: String): Boolean = url.startsWith(AssetHost.baseUri.toString())

/** [suffix] resolved against the asset host; an absolute URL is returned unchanged. */
fun resolveUrl(suffix: String): String = AssetHost.baseUri.resolve(suffix).toString()
