/*
 * Builds a room session, then connects its flows to the controller. It creates a handler, a
 * listener and room options, builds a socket-backed room from the application context, and
 * attaches an events object to the room. Remote flows taken from the room feed the transcript,
 * audio-track and stream handlers. The transcript flow, the audio flow and the controller's
 * session flow are combined into controller state, and microphone state is combined with
 * controller state. The collectors run in the controller's scope, a broadcast receiver is
 * registered for the close, mute and unmute actions, and the room is returned.
 */
package app.voice2

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import combiners.CombinedFlow
import concurrent.Coroutines
import concurrent.FlowLaunchers
import concurrent.FlowOps
import flows.readRemoteOrSelf
import kotlinx.coroutines.CoroutineScope
import logging.LogLevel
import logging.Logger2
import selectors.SelectorFlow
import service.VoiceActionReceiver
import streams.readSubscribedOrSelf

class SessionStartCoroutine(
    private val controller: DefaultGrokVoiceController,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any {
        val context = controller.appContext
        val handler = Jf.l(context)
        handler.a()
        val listener = If.a_2(handler)
        val options = If.d_2(controller.roomOptions, listener, 54)
        val events = If.e_2()
        val applicationContext = context.applicationContext
        // A context that is not an Application only leads to a warning, and setup continues with
        // it anyway.
        if (applicationContext !is Application) {
            val debugLevel = dg.j.WARN
            if (debugLevel.compareTo(dg.i_2.a) >= 0 && ij.a_2.d() > 0) {
                ij.a_2.f(null, "Application context was not found, this may cause memory leaks.")
            }
        }
        val webSocket = Lf.e_2.b()
        val livekitSocket = Lf.e_2.a(webSocket, applicationContext, options)
        val socket = livekitSocket.a()
        val room = socket.a(applicationContext)
        room.u(events)
        val remoteFlow = Bh.l(room, 12)
        val remoteFlow2 = readRemoteOrSelf(remoteFlow)
        val transcriptFlow = TranscriptHandler(controller, null)
        val transcriptFlow2 = readSubscribedOrSelf(transcriptFlow, remoteFlow2)
        val audioTrackFlow = readRemoteOrSelf(Bh.l(room, 11))
        val audioTrackFlow2 = zh.z_2.k(Vf.U_2(audioTrackFlow, 8))
        val audioTrackFlow3 = AudioTrackHandler(controller, null)
        val audioTrackFlow4 = readSubscribedOrSelf(audioTrackFlow3, audioTrackFlow2)
        val initialState = SessionStateCombiner
        // The combined result is collected in the controller's scope, not in the scope passed to
        // invoke.
        val flows = arrayOf(transcriptFlow2, audioTrackFlow4, controller.sessionFlow)
        val combined = CombinedFlow(7, flows, initialState)
        val state = controller.scope
        FlowLaunchers.collectIn(combined, state, StateCollector(controller, 4))
        // A shared copy of the transcript flow gets its own collector alongside the combined one.
        val currentFlow = FlowOps.share(transcriptFlow2)
        FlowLaunchers.collectIn(currentFlow, state, StateCollector(controller, 0))
        val stateFlow = controller.state
        val statusFlow = zh.z_2.k(SelectorFlow(stateFlow, 6))
        val sessionStatusCoroutine = StateCollector(controller, 1)
        FlowLaunchers.collectIn(statusFlow, state, sessionStatusCoroutine)
        // A watcher that holds the room and the controller is launched as its own coroutine.
        val disconnectCoroutine = DisconnectWatcher(room, controller, null)
        Coroutines.launch(state, null, disconnectCoroutine, 3)
        val streamFlow = readRemoteOrSelf(Bh.l(room, 10))
        val streams = zh.z_2.B(readSubscribedOrSelf(12, streamFlow, controller), Vf.P())
        FlowLaunchers.collectEachIn(streams, state, StreamHandler(controller, null))
        // Three ServiceActionCallback instances go into the receiver, which is stored on the
        // service manager so that the same instance is registered below.
        val coroutine1 = ServiceActionCallback(controller, 2)
        val coroutine2 = ServiceActionCallback(controller, 3)
        val coroutine3 = ServiceActionCallback(controller, 4)
        controller.serviceManager.receiver = VoiceActionReceiver(coroutine1, coroutine2, coroutine3)
        val intentFilter = IntentFilter().apply {
            addAction("ai.x.grom.voice.ACTION_CLOSE")
            addAction("ai.x.grom.voice.ACTION_MUTE")
            addAction("ai.x.grom.voice.ACTION_UNMUTE")
        }
        // From API 33 the receiver is registered as not exported, and earlier versions pass flag
        // 0.
        val availableFlags = if (Build.VERSION.SDK_INT < 33) 0 else Context.RECEIVER_NOT_EXPORTED
        controller.serviceManager.context.registerReceiver(
            controller.serviceManager.receiver,
            intentFilter,
            availableFlags,
        )
        // The debug line is written only when debug sinks exist.
        val sinks = Logger2.sinksFor(LogLevel.Debug)
        if (sinks != null) {
            for (sink in sinks) {
                sink.log(null, "GrokVoiceServiceManager: BroadcastReceiver registered", null)
            }
        }
        val microphone = controller.microphone
        val micStateFlow = microphone.state
        val micSessionFlow = controller.state
        // Microphone state and controller state are combined, so the collector reacts when either
        // one changes.
        val combinedFlow = zh.v0_2(micStateFlow, micSessionFlow, MicStateCombiner)
        val sessionStateCoroutine = StateCollector(controller, 3)
        FlowLaunchers.collectIn(combinedFlow, state, sessionStateCoroutine)
        // The room is returned typed as Any.
        return room
    }
}
