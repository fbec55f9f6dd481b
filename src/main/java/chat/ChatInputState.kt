package chat

/** What the chat's prompt field shows while it is empty. */
class ChatInputState(val placeholder: String)
