package app.feedback

/** The analytics events of the satisfaction survey, under the name the survey uses. */
typealias FeedbackEvent = AnalyticsEvent
