package app.grok.recentlydeleted

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What the recently deleted screen shows; [RecentlyDeletedData] holds the loaded conversations. */
@Serializable
@SerialName("ai.x.grom.history.settings.recentlydeleted.RecentlyDeletedState")
sealed interface RecentlyDeletedState
