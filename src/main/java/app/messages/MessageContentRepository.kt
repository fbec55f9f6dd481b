package app.messages

import app.feedback.FeedbackReporter

/** The contents of messages; failures are reported to analytics. */
class MessageContentRepository(private val reporter: FeedbackReporter)
