package response

/** Progress from 0 to 1, the mode the server chose, and any failure it reports for the request. */
data class VideoGenProgressUpdate(
    val progress: Float,
    val mode: String?,
    val requestFailure: String?,
) : VideoGenResponse
