package voice.config

/** The voice mode's remote config: its voices, personalities and session settings. */
fun interface VoiceDataSource {
    suspend fun getConfig(): GrokVoiceRemoteConfig
}
