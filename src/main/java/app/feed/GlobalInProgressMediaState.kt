package app.feed

/**
 * The global in-progress media state: the progress of each item in progress, and the number of
 * additional items in progress.
 */
data class GlobalInProgressMediaState(
  val progress: List<Float> = emptyList(),
  val additionalCount: Int = 0,
) {
  /**
   * Body properties are computed once and left out of equals and toString.
   */
  val progressItemCount: Int = progress.size
  /**
   * 0f whenever ig.g_2.c1 yields null.
   */
  val averageProgress: Float = ig.g_2.c1(progress) ?: 0f
}
