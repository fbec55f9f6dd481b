/*
 * Checks GrokVoiceService's ongoing notification, its buttons and when the service stops itself,
 * using Robolectric's service controller and shadows. Each test that calls start gets a new
 * service whose single start command posted the notification being read, with the intent extras as
 * its only inputs. The cases pin down which channel, text and buttons follow from each mix of
 * flags: listening in the foreground uses the silent channel with Mute and Hang Up, muted in the
 * background uses the standard channel with Unmute, and not connected shows Connecting even when
 * muted. Button broadcasts are checked both by their saved action and by actually sending them.
 */
package ai.x.grom.voice.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import service.VoiceActionReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GrokVoiceServiceTest {

    /**
     * Builds and starts a new service per call, so two calls in one test give two services with
     * separate notifications; the started extra of 1234 is the value the notification's when must
     * echo.
     */
    private fun start(muted: Boolean, connected: Boolean, inForeground: Boolean): GrokVoiceService {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, GrokVoiceService::class.java)
            .putExtra("muted", muted)
            .putExtra("connected", connected)
            .putExtra("started", 1234L)
            .putExtra("inForeground", inForeground)
        // startCommand(0, 1) passes no flags and start id 1; get() returns the service after
        // onStartCommand has run.
        return Robolectric.buildService(GrokVoiceService::class.java, intent).create().startCommand(0, 1).get()
    }

    /** The broadcast action sent by the notification button titled [title]. */
    private fun Notification.broadcastAction(title: String): String? =
        shadowOf(actions.single { it.title.toString() == title }.actionIntent).savedIntent.action

    @Test
    fun listeningInForegroundPostsSilentCallNotificationWithMute() {
        val service = start(muted = false, connected = true, inForeground = true)
        val shadow = shadowOf(service)
        // The id the service passed when it went into the foreground.
        assertEquals(42, shadow.lastForegroundNotificationId)
        val n = shadow.lastForegroundNotification
        assertEquals("grok_voice_channel_silent", n.channelId)
        assertEquals("Listening...", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The notification's time is the started extra, not the current clock.
        assertEquals(1234L, n.`when`)
        // FLAG_ONGOING_EVENT keeps the call notification from being swiped away.
        assertTrue(n.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals("ai.x.grom.voice.ACTION_MUTE", n.broadcastAction("Mute"))
        assertEquals("ai.x.grom.voice.ACTION_CLOSE", n.broadcastAction("Hang Up"))
        val nm = service.getSystemService(NotificationManager::class.java)!!
        // Both channels exist even though this notification uses only the silent one.
        assertNotNull(nm.getNotificationChannel("grok_voice_channel"))
        assertEquals(NotificationManager.IMPORTANCE_LOW, nm.getNotificationChannel("grok_voice_channel_silent").importance)
    }

    @Test
    fun mutedCallOffersUnmuteOnStandardChannel() {
        // Muted but not in the foreground gives the standard channel instead of the silent one.
        val n = shadowOf(start(muted = true, connected = true, inForeground = false)).lastForegroundNotification
        assertEquals("grok_voice_channel", n.channelId)
        assertEquals("Microphone muted", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("ai.x.grom.voice.ACTION_UNMUTE", n.broadcastAction("Unmute"))
    }

    @Test
    fun notConnectedShowsConnectingEvenWhenMuted() {
        // Not connected takes precedence: muted is true here, yet the text is Connecting.
        val n = shadowOf(start(muted = true, connected = false, inForeground = false)).lastForegroundNotification
        assertEquals("Connecting...", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun notificationButtonsReachTheRegisteredActionReceiver() {
        val heard = mutableListOf<String>()
        // The three lambdas are, in order, the close, mute and unmute callbacks.
        val receiver = VoiceActionReceiver({ heard += "close" }, { heard += "mute" }, { heard += "unmute" })
        val filter = IntentFilter().apply {
            addAction("ai.x.grom.voice.ACTION_CLOSE")
            addAction("ai.x.grom.voice.ACTION_MUTE")
            addAction("ai.x.grom.voice.ACTION_UNMUTE")
        }
        // Registered for exactly the three actions the buttons broadcast.
        RuntimeEnvironment.getApplication().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        val listening = shadowOf(start(muted = false, connected = true, inForeground = true)).lastForegroundNotification
        // send() fires the button's pending intent; delivery is posted to the main looper, so
        // nothing is heard until the idle below.
        listening.actions.single { it.title.toString() == "Mute" }.actionIntent.send()
        listening.actions.single { it.title.toString() == "Hang Up" }.actionIntent.send()
        val muted = shadowOf(start(muted = true, connected = true, inForeground = true)).lastForegroundNotification
        muted.actions.single { it.title.toString() == "Unmute" }.actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        // The callbacks ran in the order the buttons were sent, each mapped to its own action.
        assertEquals(listOf("mute", "close", "unmute"), heard)
    }

    @Test
    fun stopsOnlyWhenLastClientUnbinds() {
        // bind() on the controller counts as the first client.
        val controller = Robolectric.buildService(GrokVoiceService::class.java).create().bind()
        val service = controller.get()
        val intent = Intent(service, GrokVoiceService::class.java)
        // Calling onBind again stands for a second client.
        service.onBind(intent)
        // One unbind leaves a client bound, so the service keeps running.
        controller.unbind()
        assertFalse(shadowOf(service).isStoppedBySelf)
        service.onUnbind(intent)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun taskRemovalBroadcastsCloseAndStops() {
        val service = start(muted = false, connected = true, inForeground = false)
        // onTaskRemoved runs with a null intent, as it does when the task is swiped away.
        service.onTaskRemoved(null)
        val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.map { it.action }
        // Hang-up is broadcast, so receivers such as VoiceActionReceiver end the call.
        assertTrue(sent.contains("ai.x.grom.voice.ACTION_CLOSE"))
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
