package app.chat4

import app.feedback.FeedbackReporter

/** The chat's action controller as the graph builds it (with the app's analytics) for the chat controller. */
class ConfigStore(val analytics: FeedbackReporter)
