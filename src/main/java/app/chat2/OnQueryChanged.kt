/*
 * Chat event carrying the query text as a plain string.
 */
package app.chat2

public data class OnQueryChanged(val query: String) : ChatEvent
