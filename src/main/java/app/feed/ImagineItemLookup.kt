package app.feed

import image.args.ContainerId

/** Lookup helpers for feed posts and the default error banner config. */
internal object ImagineItemLookup {
  /**
   * Hidden and without content until a configured banner replaces it.
   */
  val defaultErrorBannerConfig = ImagineErrorBannerConfig(content = null, visible = false)

  /**
   * Matches on the wrapped values and returns the first match, or null when none match.
   */
  fun <T : FeedPost> findItemByContainerId(items: List<T>, id: ContainerId): T? = items.find {
    it.postId().value == id.value
  }
}
