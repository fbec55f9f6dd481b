package app.chat2

/** The top bar's new-chat button was tapped: the conversation starts an empty chat. */
data object OnNewChatClicked : ChatEvent
