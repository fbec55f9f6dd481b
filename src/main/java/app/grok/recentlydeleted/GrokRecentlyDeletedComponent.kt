package app.grok.recentlydeleted

/**
 * The recently deleted conversations page of the settings: its state, and the controller that
 * restores a conversation or deletes it for good.
 */
interface GrokRecentlyDeletedComponent
