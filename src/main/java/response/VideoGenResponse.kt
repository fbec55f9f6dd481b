package response

/** One message of a video generation stream. */
sealed interface VideoGenResponse
