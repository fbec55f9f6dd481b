/*
 * Wraps a single video generation error as its own value.
 */
package app.feed

data class GenerationError(
  val error: VideoGenerationContract.VideoGenerationError,
)
