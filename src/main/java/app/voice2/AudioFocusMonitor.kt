package app.voice2

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The voice session's hold on audio focus: collecting [getFlow] asks for voice-call focus and
 * emits the focus change each time other audio takes it away (for good or for a while, as a phone
 * call does); the focus is given back when the collection ends.
 */
class AudioFocusMonitor(private val context: Context) {
    fun getFlow(): Flow<Int> = callbackFlow {
        val audioManager = context.getSystemService(AudioManager::class.java)
        val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build(),
            )
            .setOnAudioFocusChangeListener { change ->
                // Ducking for a notification sound does not take the session's audio away.
                if (change == AudioManager.AUDIOFOCUS_LOSS || change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    trySend(change)
                }
            }
            .build()
        audioManager?.requestAudioFocus(request)
        awaitClose { audioManager?.abandonAudioFocusRequest(request) }
    }
}
