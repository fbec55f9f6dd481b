package app.feed

/** Saves the media to the device (an image through the download manager, a video through the download service). */
data object Close : Action

/** Likes the media. */
data object Hide : Action

/** Takes back the like of the media. */
data object Show : Action

/** Opens the report-an-issue sheet of the media. */
data object Cancel : Action

/** Opens the share sheet of the media. */
data object Reset : Action

/** Asks for an HD (upscaled) copy of the video. */
data object NoOpAction : Action

/** Shares the media to [destination]. */
data class ShareAction(val destination: ShareDestination) : Action

/** A thumbs up or down given on a video, reported as feedback of [type]. */
data class ThumbsFeedbackAction(val type: SwipeDirection) : Action
