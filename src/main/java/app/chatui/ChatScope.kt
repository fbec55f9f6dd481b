package app.chatui

/** Receiver of the chat screen's content: the scope its message list and frames are written against. */
interface ChatScope {
    companion object Default : ChatScope
}
