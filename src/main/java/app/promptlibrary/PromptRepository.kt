package app.promptlibrary

import app.feedback.AnalyticsTracker

/** The user's prompt library; its use is reported to analytics. */
class PromptRepository(private val analytics: AnalyticsTracker)
