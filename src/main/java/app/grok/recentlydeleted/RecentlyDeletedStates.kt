package app.grok.recentlydeleted

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The first page of recently deleted conversations is still on its way. */
@Serializable
@SerialName("ai.x.grom.history.settings.recentlydeleted.RecentlyDeletedState.Loading")
data object RecentlyDeletedLoading : RecentlyDeletedState

/** The first page could not be loaded; loading again starts over. */
@Serializable
@SerialName("ai.x.grom.history.settings.recentlydeleted.RecentlyDeletedState.Failed")
data object RecentlyDeletedFailed : RecentlyDeletedState
