/*
 * Logs an analytics event for the start of video playback, tagged with the video id and URL.
 */
package app.compose.wrappers

import Z0.PostId
import Fe.PlaybackState
import app.feedback.FeedbackReporter
import app.feedback.AnalyticsEvent
import Gb.ComposeHelpers

internal class PlaybackStartEventLambda(
    private val playbackState: PlaybackState,
    private val analytics: FeedbackReporter,
    private val video: PostId,
    private val videoUrl: String
) {
    fun run() {
        // The state is captured at construction; any state other than Playing makes run do
        // nothing.
        if (playbackState == PlaybackState.Playing) {
            ComposeHelpers.logEvent(
                analytics,
                AnalyticsEvent.IMAGE_FEED_VIDEO_PLAYBACK_START,
                Pair("video_id", video.value),
                Pair("video_url", videoUrl)
            )
        }
    }
}
