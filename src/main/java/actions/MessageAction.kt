package actions

/**
 * An action offered on a chat message (its action row or its menu). The ones that toggle carry
 * whether they are on.
 */
sealed interface MessageAction

data class LikeAction(val isActive: Boolean) : MessageAction

data class DislikeAction(val isActive: Boolean) : MessageAction

data object CopyAction : MessageAction

data object ShareAction : MessageAction

data object RegenerateAction : MessageAction

data class ReadAloudAction(val isActive: Boolean) : MessageAction

data class BookmarkAction(val isActive: Boolean) : MessageAction

data object EditAction : MessageAction

data object MoreAction : MessageAction
