/*
 * Logs the feed video auto-play toggle with its on or off value, then stores the toggle as an
 * experiment flag.
 */
package grok.settings

import analytics.logEvent
import app.feedback.AnalyticsEvent

class ImagineFeedAutoPlayToggler(
    private val viewModel: GrokCustomizationComponent,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.analytics.logEvent(
            AnalyticsEvent.IMAGINE_FEED_VIDEO_AUTO_PLAY_TOGGLED,
            "is_on" to enabled.toString(),
        )
        // The key names the off state, so enabled true stores false and enabled false stores true.
        viewModel.experiments.setBoolean(
            "imagine_feed_video_auto_play_off",
            !enabled,
        )
    }
}
