package app.chat4

import ai.x.grom.chat.GrokChatComponent

/** The page that holds the chat, as the chat's event handler reaches it: its chat component. */
class ChatHost(val grokChatComponent: GrokChatComponent)
