package tutorial

/** The screen elements a tutorial tip can point at. */
enum class TutorialTarget {
    /** The chat input's voice mode button. */
    CHAT_VOICE_BUTTON,
}
