package app.chat2

/** The prompt input's voice button was tapped: voice mode opens beside the conversation. */
data object OnVoiceClicked : ChatEvent
