package app.voice.state

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import app.util3.startVoiceService
import app.util3.stopVoiceService
import app.voice2.ServiceNotificationParams
import service.VoiceActionReceiver

/**
 * The voice session's link to its call notification: starts (or refreshes) the voice service with
 * what the notification shows, and keeps the [receiver] for the notification's close, mute and
 * unmute buttons registered while the service runs.
 */
class VoiceStateStore(val context: Context) {
    /** The registered receiver; kept so the same instance can be unregistered. */
    @Volatile
    var receiver: VoiceActionReceiver? = null

    /**
     * Starts or refreshes the service with what its notification shows ([params]: the first
     * commit's notification parameters); [makeReceiver] is asked for a receiver when none is registered.
     */
    fun show(params: ServiceNotificationParams, makeReceiver: () -> VoiceActionReceiver) {
        register(makeReceiver)
        startVoiceService(context, params.muted, params.connected, params.started, params.appInForeground)
    }

    /** Unregisters the buttons' receiver and stops the service. */
    fun hide() {
        synchronized(this) { receiver.also { receiver = null } }?.let { context.unregisterReceiver(it) }
        stopVoiceService(context)
    }

    private fun register(makeReceiver: () -> VoiceActionReceiver) {
        val created = synchronized(this) {
            if (receiver != null) return
            makeReceiver().also { receiver = it }
        }
        val filter = IntentFilter().apply {
            addAction("ai.x.grom.voice.ACTION_CLOSE")
            addAction("ai.x.grom.voice.ACTION_MUTE")
            addAction("ai.x.grom.voice.ACTION_UNMUTE")
        }
        // Other apps may not send these actions (the flag exists from API 33).
        val flags = if (Build.VERSION.SDK_INT < 33) 0 else Context.RECEIVER_NOT_EXPORTED
        context.registerReceiver(created, filter, flags)
    }
}
