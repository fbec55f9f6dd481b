package app.chat.ui

/** A follow-up chip of a response ([app.chat4.FollowUp]), as the message list's suggestion row reads it. */
typealias QueryItem = app.chat4.FollowUp
