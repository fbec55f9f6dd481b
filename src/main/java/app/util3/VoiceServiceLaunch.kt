/*
 * Starts and stops GrokVoiceService through explicit intents. The two start helpers differ only in
 * whether the service starts in the foreground, and both pass the muted, connected, start time and
 * inForeground values as intent extras.
 */
package app.util3

// Moved out of MiscUtilsKt.kt (a merged file of unrelated helpers) so that it builds on its own.

import ai.x.grom.voice.service.GrokVoiceService
import android.content.Context
import android.content.Intent

fun startForegroundVoiceService(context: Context, muted: Boolean, connected: Boolean, startedAt: Long, inForeground: Boolean) {
    launchVoiceService(context, muted, connected, startedAt, inForeground, true)
}

fun launchVoiceService(
    context: Context,
    muted: Boolean,
    connected: Boolean,
    startedAt: Long,
    inForeground: Boolean,
    foreground: Boolean,
) {
    val intent = Intent(context, GrokVoiceService::class.java)
    intent.putExtra("muted", muted)
    intent.putExtra("connected", connected)
    intent.putExtra("started", startedAt)
    intent.putExtra("inForeground", inForeground)
    if (foreground) {
        // After startForegroundService, the service must call startForeground soon after it
        // starts, or the system stops the app.
        context.startForegroundService(intent)
    } else {
        context.startService(intent)
    }
}

fun stopVoiceService(context: Context) {
    context.stopService(Intent(context, GrokVoiceService::class.java))
}

fun startVoiceService(context: Context, muted: Boolean, connected: Boolean, startedAt: Long, inForeground: Boolean) {
    launchVoiceService(context, muted, connected, startedAt, inForeground, false)
}
