package app.grok.recentlydeleted

import kotlinx.serialization.Serializable

/** Whether the delete confirmation of the recently deleted screen is showing, and for which conversation ([Visible]). */
@Serializable
sealed interface ActionContext
