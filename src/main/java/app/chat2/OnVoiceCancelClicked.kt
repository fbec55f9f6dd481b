package app.chat2

/** The prompt input's cancel button was tapped in voice mode: voice mode closes. */
data object OnVoiceCancelClicked : ChatEvent
