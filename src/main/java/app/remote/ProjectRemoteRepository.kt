package app.remote

import app.feedback.AnalyticsTracker

/** The user's projects on the back end; failures are reported to analytics. */
class ProjectRemoteRepository(private val analytics: AnalyticsTracker)
