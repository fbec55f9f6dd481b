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
   * The mean of [progress]; 0f when there is none.
   */
  val averageProgress: Float = progress.takeIf { it.isNotEmpty() }?.average()?.toFloat() ?: 0f
}
