package app.chat.ui

/** The kind of a follow-up chip, as the message list's suggestion row reads it. */
typealias QueryType = app.chat4.QueryType
