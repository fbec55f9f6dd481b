package deeplink

import sources.FeedKind

/** Opens the item [id] of the [kind] feed. */
data class FeedDeepLink(val id: String, val kind: FeedKind) : DeepLink
