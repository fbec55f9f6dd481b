package app.voice.repo

/** The voice configuration held in a voice session's state. */
typealias ConfigWrapper = GrokVoiceConfig
