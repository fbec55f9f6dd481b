package app.directory

import app.feedback.AnalyticsTracker

/** The directory of shared items; its use is reported to analytics. */
class DirectoryRepository(private val analytics: AnalyticsTracker)
