package app.grok.recentlydeleted

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Polymorphic over the hidden object and MenuSheetVisible.
@Serializable
@SerialName("ai.x.grom.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.MenuSheetState")
public sealed interface MenuSheetState
