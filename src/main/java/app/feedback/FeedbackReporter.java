package app.feedback;

import java.util.Map;

public interface FeedbackReporter {
    kotlinx.coroutines.flow.Flow getSatisfactionFlow();
    void reset();
    void setFeedbackSubmitted(boolean z);
    void setFeedbackEnabled(boolean z);
    void dismissFeedback();
    void trackEvent(String str, Map map, Double d);

    void trackTypedEvent(AnalyticsEvent analyticsEvent, Map map, Double d);

    /** Records [analyticsEvent] with no properties and no value. */
    default void trackTypedEvent(AnalyticsEvent analyticsEvent) {
        trackTypedEvent(analyticsEvent, null, null);
    }

    void logWarning(String str);
    void logMessage(String str);

    /** Records the event [name] with no properties and no value. */
    default void logEvent(String name) {
        trackEvent(name, null, null);
    }

    /** Records [analyticsEvent] with no properties and no value. */
    default void logEvent(AnalyticsEvent analyticsEvent) {
        trackTypedEvent(analyticsEvent, null, null);
    }

    // Bit 2 of the mask selects the default (null) properties map.
    static void trackEventWithDefaults(FeedbackReporter feedbackReporter, String str, Map map, int i) {
        // Bit 2 drops the caller's map even when it is non-null.
        if ((i & 2) != 0) {
            map = null;
        }
        // The value argument is always null here, whatever the mask.
        feedbackReporter.trackEvent(str, map, (Double) null);
    }

    // Bits 2 and 4 of the mask select the default (null) properties map and value.
    static void trackTypedEventWithDefaults(FeedbackReporter feedbackReporter, AnalyticsEvent analyticsEvent, Map map, Double d, int i) {
        if ((i & 2) != 0) {
            map = null;
        }
        // Bit 4 drops d independently of bit 2, so a mask of 6 clears both.
        if ((i & 4) != 0) {
            d = null;
        }
        feedbackReporter.trackTypedEvent(analyticsEvent, map, d);
    }

    // The same as trackTypedEventWithDefaults, under the name some callers use.
    static void trackEventDefaults(FeedbackReporter feedbackReporter, AnalyticsEvent analyticsEvent, Map map, Double d, int i) {
        trackTypedEventWithDefaults(feedbackReporter, analyticsEvent, map, d, i);
    }
}
