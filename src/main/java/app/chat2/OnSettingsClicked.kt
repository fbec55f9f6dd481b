package app.chat2

/** The top bar's settings button was tapped: the conversation asks its parent to open the settings. */
data object OnSettingsClicked : ChatEvent
