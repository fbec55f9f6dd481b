package app.voice.config

/** The voice session's fixed settings: how long a token request may take. */
object DefaultVoiceConfig {
    const val tokenTimeoutMs: Long = 15_000
}
