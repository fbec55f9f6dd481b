package app.dialogs

import app.feedback.AnalyticsTracker

/** Builds confirmation dialogs; what the user confirms is reported to analytics. */
class ConfirmationDialogFactory(private val analytics: AnalyticsTracker)
