package app.analytics

import android.os.Bundle
import android.util.Log
import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The app's analytics: events go to the analytics service under their names, typed events under
 * their constant's name in lower case. The typed events also feed the satisfaction flow, from
 * which the satisfaction survey scores the user, while feedback is enabled and the user has
 * neither submitted nor dismissed it.
 */
class GrokAnalytics(private val analytics: FirebaseAnalytics) : FeedbackReporter {
    private val satisfaction = MutableSharedFlow<AnalyticsEvent>(extraBufferCapacity = 64)

    @Volatile
    private var feedbackEnabled = false

    @Volatile
    private var feedbackClosed = false

    override fun getSatisfactionFlow(): Flow<AnalyticsEvent> = satisfaction.asSharedFlow()

    override fun reset() {
        feedbackEnabled = false
        feedbackClosed = false
    }

    override fun setFeedbackSubmitted(z: Boolean) {
        if (z) feedbackClosed = true
    }

    override fun setFeedbackEnabled(z: Boolean) {
        feedbackEnabled = z
    }

    override fun dismissFeedback() {
        feedbackClosed = true
    }

    override fun trackEvent(str: String, map: Map<*, *>?, d: Double?) {
        val params = Bundle()
        map?.forEach { (key, value) ->
            when (value) {
                null -> {}
                is Long -> params.putLong(key.toString(), value)
                is Int -> params.putLong(key.toString(), value.toLong())
                is Double -> params.putDouble(key.toString(), value)
                is Float -> params.putDouble(key.toString(), value.toDouble())
                is Boolean -> params.putString(key.toString(), value.toString())
                else -> params.putString(key.toString(), value.toString())
            }
        }
        if (d != null) params.putDouble("value", d)
        analytics.logEvent(str, if (params.isEmpty) null else params)
    }

    override fun trackTypedEvent(analyticsEvent: AnalyticsEvent, map: Map<*, *>?, d: Double?) {
        trackEvent(analyticsEvent.name.lowercase(), map, d)
        if (feedbackEnabled && !feedbackClosed) satisfaction.tryEmit(analyticsEvent)
    }

    override fun logWarning(str: String) {
        Log.w(TAG, str)
    }

    override fun logMessage(str: String) {
        Log.i(TAG, str)
    }

    private companion object {
        const val TAG = "GrokAnalytics"
    }
}
