package deeplink

/** Sends [search] as a prompt, with the model [modelId] when given; at least one is set. */
data class QueryDeepLink(val search: String?, val modelId: String?) : DeepLink
