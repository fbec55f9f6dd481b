package app.session

import history.ConversationHistoryItem

/** A page of the conversation history: its items and the [cursor] of the next page (null at the end). */
data class PageResult(val cursor: String?, val items: List<ConversationHistoryItem>)

/** The page of the history lists under the names their code gives it. */
typealias HistoryPage = PageResult
typealias ConversationPage = PageResult
