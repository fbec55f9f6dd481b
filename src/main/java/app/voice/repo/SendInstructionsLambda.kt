package app.voice.repo

import androidx.datastore.preferences.core.MutablePreferences as FlagSink

class SendInstructionsLambda (
    private val repo: VoicePrefsRepository,
    private val instructions: String
) {
    /**
     * Stores the instructions under the personality id key of this sink.
     */
    suspend operator fun FlagSink.invoke() {
        set(repo.personalityIdKey, instructions)
    }
}
