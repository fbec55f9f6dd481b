package ai.x.grom.chat

/** How a generated image appears once it is loaded. */
enum class RevealAnimation { NONE, FADE_IN }
