/*
 * Logs the auto video generation toggle with its on or off value, then stores the toggle as an
 * experiment flag.
 */
package grok.settings

import analytics.logEvent
import app.feedback.AnalyticsEvent

class ImagineAutoCaldaZaToggler(
    private val viewModel: GrokCustomizationComponent,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.analytics.logEvent(
            AnalyticsEvent.IMAGINE_AUTO_VIDEO_GEN_TOGGLED,
            "is_on" to enabled.toString(),
        )
        // The key names the off state, so enabled true stores false and enabled false stores true.
        viewModel.experiments.setBoolean(
            "imagine_auto_generate_video_on_image_upload_off",
            !enabled,
        )
    }
}
