package app.grok.recentlydeleted

import kotlinx.serialization.Serializable

/** What the recently deleted screen shows, kept across recreation: the controller's latest state. */
@Serializable
data class RecentlyDeletedComponentState(val content: RecentlyDeletedState = RecentlyDeletedLoading)
