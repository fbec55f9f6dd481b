/*
 * Keeps a voice call alive as a foreground service, shown through an ongoing call-style
 * notification. Clients that bind get one shared binder, and bindCount makes the service stop
 * itself once the last of them unbinds. Each start command rebuilds the notification from the
 * extras muted, connected, started and inForeground, then passes it to startForeground under id
 * 42, so a later start replaces the same notification. The notification buttons and task removal
 * send broadcasts, limited to this package, for close, mute and unmute.
 */
package ai.x.grom.voice.service

import ai.x.grom.R
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import binding.GrokVoiceServiceBinder
import logging.LogLevel
import logging.Logger2

class GrokVoiceService : Service() {

    companion object {
        const val INITIAL_BIND_COUNT = 0
    }

    /**
     * A single binder instance is created with the service and handed to every bind, so all
     * clients share it.
     */
    @JvmField
    val binder = GrokVoiceServiceBinder()

    /**
     * Counts bindings not yet released: onBind raises it and onUnbind lowers it.
     */
    @JvmField
    var bindCount = 0

    override fun onBind(intent: Intent?): IBinder {
        bindCount++
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        bindCount--
        if (bindCount == 0) {
            stopSelf()
        }
        // Returning false means the system will not call onRebind when clients bind again later.
        return false
    }

    override fun onCreate() {
        super.onCreate()
        Logger2.sinksFor(LogLevel.Debug)?.forEach { it.log("GrokVoiceService", "onCreate called", null) }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.sinksFor(LogLevel.Debug)?.forEach { it.log("GrokVoiceService", "onDestroy called", null) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger2.sinksFor(LogLevel.Debug)?.forEach { it.log("GrokVoiceService", "onStartCommand called", null) }

        // Create notification channels
        try {
            // Both channels are registered again on every start command. If that fails, the error
            // is logged and the notification is still built and posted.
            val notificationManager = getSystemService(NotificationManager::class.java)

            val silentChannel = NotificationChannel(
                "grok_voice_channel_silent",
                "Grok Voice (Silent)",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                setSound(null, null)
                enableVibration(false)
                setShowBadge(false)
            }

            val standardChannel = NotificationChannel(
                "grok_voice_channel",
                "Grok Voice",
                NotificationManager.IMPORTANCE_HIGH
            )

            notificationManager?.createNotificationChannels(listOf(silentChannel, standardChannel))
        } catch (e: Exception) {
            Logger2.deferredError("GrokVoiceService", e) { "Failed to create notification channels: ${e.message}" }
        }

        val isFromForeground = intent?.getBooleanExtra("inForeground", false) ?: false
        // A start sent while the app is in the foreground uses the low-importance channel, which
        // has no sound, vibration or badge. Any other start, including a null intent, uses the
        // high-importance channel.
        val channelId = if (isFromForeground) "grok_voice_channel_silent" else "grok_voice_channel"

        // Get notification data from the intent
        val isMuted = intent?.getBooleanExtra("muted", false) ?: false
        val isConnected = intent?.getBooleanExtra("connected", false) ?: false
        // If the intent or extra is missing, the start time falls back to the current time, so the
        // time passed to setWhen begins at this command.
        val callStartTime = intent?.getLongExtra("started", System.currentTimeMillis()) ?: System.currentTimeMillis()

        // For example, connected=true and muted=true gives "Microphone muted"; connected=false
        // gives "Connecting..." whatever the mute state.
        val statusText = if (isConnected) {
            if (isMuted) "Microphone muted" else "Listening..."
        } else {
            "Connecting..."
        }

        // Create an intent for when notification is clicked
        val clickIntent = android.app.PendingIntent.getActivity(
            this,
            1,
            android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("xai-grok://voice")),
            android.app.PendingIntent.FLAG_IMMUTABLE
        )

        // Create hang up intent
        val hangUpIntent = android.app.PendingIntent.getBroadcast(
            this,
            2,
            android.content.Intent("ai.x.grom.voice.ACTION_CLOSE").apply {
                // setPackage limits delivery of this broadcast to receivers inside this app's own
                // package.
                setPackage(packageName)
            },
            android.app.PendingIntent.FLAG_IMMUTABLE
        )

        // Caller shown in the call style notification
        val caller = Person.Builder()
            .setName("Grok Voice")
            .setIcon(IconCompat.createWithResource(this, R.drawable.grok))
            .setUri(null)
            .setKey(null)
            .setBot(true)
            .setImportant(true)
            .build()

        // Create mute/unmute action
        val muteAction = if (isMuted) {
            // Only the action that flips the current state is offered. Request codes 3 and 4 keep
            // the mute and unmute PendingIntents apart from each other and from codes 1 and 2.
            val unmuteIntent = android.app.PendingIntent.getBroadcast(
                this,
                4,
                android.content.Intent("ai.x.grom.voice.ACTION_UNMUTE").apply {
                    setPackage(packageName)
                },
                android.app.PendingIntent.FLAG_IMMUTABLE
            )
            NotificationCompat.Action.Builder(
                IconCompat.createWithResource(this, R.drawable.mic_off),
                "Unmute",
                unmuteIntent
            ).build()
        } else {
            val muteIntent = android.app.PendingIntent.getBroadcast(
                this,
                3,
                android.content.Intent("ai.x.grom.voice.ACTION_MUTE").apply {
                    setPackage(packageName)
                },
                android.app.PendingIntent.FLAG_IMMUTABLE
            )
            NotificationCompat.Action.Builder(
                IconCompat.createWithResource(this, R.drawable.mic),
                "Mute",
                muteIntent
            ).build()
        }

        // CallStyle.forOngoingCall supplies the hang-up button from hangUpIntent. setOngoing keeps
        // the user from swiping the notification away.
        val notification: Notification = NotificationCompat.Builder(this, channelId)
            .setContentText(statusText)
            .setContentIntent(clickIntent)
            .setSmallIcon(R.drawable.grok_notification)
            .setWhen(callStartTime)
            .setStyle(
                NotificationCompat.CallStyle.forOngoingCall(
                    caller,
                    hangUpIntent
                )
            )
            .addAction(muteAction)
            .apply {
                D = 1
                j = 0
            }
            .setOngoing(true)
            .build()

        Logger2.sinksFor(LogLevel.Debug)?.forEach {
            it.log("GrokVoiceService", "Starting Grok Voice Service with notification ID: 42", null)
        }

        try {
            // If startForeground throws a SecurityException, it is logged, and the service stays
            // started but not in the foreground.
            startForeground(42, notification)
        } catch (e: SecurityException) {
            Logger2.deferredError("GrokVoiceService", e) { "Failed to start foreground service: ${e.message}" }
        }

        // If the process is killed, the system does not recreate the service until a new start
        // intent arrives.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        Logger2.sinksFor(LogLevel.Debug)?.forEach {
            it.log("GrokVoiceService", "onTaskRemoved called, app is being killed", null)
        }

        // Broadcast the close action before the service is destroyed
        sendBroadcast(android.content.Intent("ai.x.grom.voice.ACTION_CLOSE").apply {
            setPackage(packageName)
        })

        stopSelf()
    }
}
