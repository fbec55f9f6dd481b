package app.voice2

/** Why a voice session leaves the foreground: other audio, navigation away, or the notification. */
enum class AudioFocusEvent {
    CompetingAudio,
    Navigation,
    Notification,
}
