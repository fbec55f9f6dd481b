package app.voice

/** An event that another screen sends to the voice mode. */
sealed interface VoiceEvent {
    /** A video starts playing with sound: the voice mode mutes its own audio. */
    data object MuteGrokVoice : VoiceEvent
}
