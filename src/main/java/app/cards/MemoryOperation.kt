package app.cards

/** What an answer did to the user's memory. */
enum class MemoryOperation { ADD, EDIT, DELETE }
