package app.cards

/**
 * One change an answer made to the user's memory: the text it replaced ([oldSubstring]), the new
 * text, what was done and, for a memory that expires, the day it does (formatted for display).
 */
data class MemoryUpdate(
    val oldSubstring: String?,
    val newSubstring: String?,
    val operation: MemoryOperation,
    val expiryDate: String?,
)
