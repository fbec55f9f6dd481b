package voice.config

/** The voice playback speed under the name the preferences code uses. */
typealias VoiceSpeed = HistoryState
