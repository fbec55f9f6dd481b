package app.feedback

/** The app's analytics under the name the user graph's factories cast its binding to. */
typealias AnalyticsTracker = FeedbackReporter
