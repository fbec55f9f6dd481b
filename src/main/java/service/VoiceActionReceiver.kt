package service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the voice call notification's actions (sent by GrokVoiceService's buttons) and runs the
 * matching callback: close, mute or unmute. Other actions are ignored.
 */
class VoiceActionReceiver(
    private val onClose: () -> Any?,
    private val onMute: () -> Any?,
    private val onUnmute: () -> Any?,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "ai.x.grom.voice.ACTION_CLOSE" -> onClose()
            "ai.x.grom.voice.ACTION_MUTE" -> onMute()
            "ai.x.grom.voice.ACTION_UNMUTE" -> onUnmute()
        }
    }
}
