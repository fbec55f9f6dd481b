package app.chat2

/** One-off events the conversation component sends to its screen's overlays (age gating, sign-in prompt, dismiss). */
abstract class ConversationEvent
