package app.chat4

/** An event of the chat about downloading a message's file (such as [FileDownloadConfirmed]). */
interface DownloadEvent
