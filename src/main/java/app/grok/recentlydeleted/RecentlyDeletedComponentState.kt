package app.grok.recentlydeleted

import kotlinx.serialization.Serializable

/**
 * What the recently deleted screen shows, kept across recreation: the controller's latest state, with
 * the open item menu and delete confirmation as they were saved.
 */
@Serializable
data class RecentlyDeletedComponentState(
    val content: RecentlyDeletedState = RecentlyDeletedLoading,
    val menuSheet: MenuSheetState? = null,
    val deleteConfirmation: ActionContext? = null,
)
