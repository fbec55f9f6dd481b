package app.feed

/**
 * Upload state for a local image that has no server container yet.
 */
data class Uploading(
  val localImageUri: String,
  val autoGenVideo: Boolean,
) : LocalUploadStatus {
  /**
   * localImageUri goes through banish() instead of being printed raw.
   */
  override fun toString(): String {
    return "Uploading(localImageUri=${localImageUri.banish()}, autoGenVideo=$autoGenVideo)"
  }
}
