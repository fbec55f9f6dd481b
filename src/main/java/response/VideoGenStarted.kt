package response

/** The server accepted the request; [psroId] names the generation. */
data class VideoGenStarted(val psroId: String) : VideoGenResponse
