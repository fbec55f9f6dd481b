package app.grok.recentlydeleted

/** A user action on the recently deleted screen (open, restore or delete a conversation). */
sealed interface RecentlyDeletedAction
