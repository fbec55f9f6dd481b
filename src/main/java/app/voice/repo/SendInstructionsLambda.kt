/*
 * Stores the instructions string under the repository's personality id key in the receiving
 * preferences.
 */
package app.voice.repo

import androidx.datastore.preferences.core.MutablePreferences

class SendInstructionsLambda (
    private val repo: VoicePrefsRepository,
    private val instructions: String
) {
    suspend operator fun MutablePreferences.invoke() {
        set(repo.personalityIdKey, instructions)
    }
}
