package app.permission

import app.feedback.FeedbackReporter

/**
 * What the startup notification-permission prompt reports through: the analytics [reporter] that
 * [PermissionEventAction] logs the prompt's steps to.
 */
class ConversationRepository(@JvmField val reporter: FeedbackReporter)
