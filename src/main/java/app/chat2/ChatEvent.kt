package app.chat2

/** An event the conversation screen sends to its component (typed text, a send, a clicked prompt, …). */
interface ChatEvent
