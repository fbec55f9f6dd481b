package app.ui.permissions

/** The user chose to give feedback from the photo permission prompt. */
object FeedbackEvent : PermissionEvent
