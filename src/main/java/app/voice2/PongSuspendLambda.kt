/*
 * Sends a timestamped pong event over the voice room, but only when the controller's state says
 * Connected and the room itself reports CONNECTED. Before either check, it restarts the source
 * tracker's background job. invokeSuspend is a label-driven state machine: label 0 runs the checks
 * and asks the controller for the room, label 1 resumes with that room, and label 2 resumes after
 * publishing. continueWithRoom is shared by labels 0 and 1, so the room check and publish are the
 * same whether getRoom returned at once or suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.voice2

import app.json.JsonSettings
import app.logging.LogLevel
import app.logging.Logger2
import voice.config.PongPayload
import app.room.RoomConnectionState
import app.session.ChatAttachmentLoaderAction
import app.realtime.data.DataPublisher
import io.livekit.android.room.Room
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Suspend lambda used by `DefaultGrokVoiceController` to answer with a pong message
 * once both the controller and the room are connected.
 */
class PongSuspendLambda(
    val controller: DefaultGrokVoiceController,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run, 1 while waiting on getRoom, 2 while waiting on publishEvent; any
     * other value throws in invokeSuspend.
     */
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PongSuspendLambda(controller, completion as Continuation<Any?>)
    }

    public override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke builds a fresh instance through create, so every launch starts at label 0
        // with its own state.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as PongSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED

        when (this.label) {
            0 -> {
                result.getOrThrow()

                // Update source tracker
                val tracker = controller.sourceTracker
                // The previous tracked job is cancelled before its replacement is stored, so
                // tracker.job refers only to the newest launch.
                tracker.job?.cancel()
                val launchedJob = tracker.scope.launch(block = ChatAttachmentLoaderAction(tracker, null))
                tracker.job = launchedJob

                // Check connection state
                if (controller.state.value.connectionState != ConnectionState.Connected) {
                    val registry = Logger2.registry
                    val targets = Logger2.sinks(LogLevel.Debug)
                    // A null sink list means nothing listens at Debug, so nothing is logged; the
                    // pong is skipped either way.
                    if (targets != null) {
                        val message = "Skipping pong response - not connected. State: " + controller.state
                        for (target in targets) {
                            target.log("DefaultGrokVoiceController", message, null)
                        }
                    }
                    return Unit
                }

                // The label is set before calling getRoom so that a suspended call resumes in
                // branch 1.
                this.label = 1
                val room = controller.getRoom(this)
                if (room === coroutine_suspended) return coroutine_suspended

                return continueWithRoom(room as Room, coroutine_suspended)
            }

            1 -> {
                result.getOrThrow()
                // getOrThrow above has already rethrown any failure, so only a successful room
                // reaches this cast.
                val room = result.getOrNull() as Room
                return continueWithRoom(room, coroutine_suspended)
            }

            2 -> {
                result.getOrThrow()
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    private fun continueWithRoom(room: Room, coroutine_suspended: Any): Any? {
        val currentState = room.o()
        // The controller state can read Connected while the room is not, so this second check
        // guards the publish.
        if (currentState != RoomConnectionState.CONNECTED) {
            val registry = Logger2.registry
            val targets = Logger2.sinks(LogLevel.Debug)
            if (targets != null) {
                val message = "Skipping pong response - room not connected. Room state: " + room.o()
                for (target in targets) {
                    target.log("DefaultGrokVoiceController", message, null)
                }
            }
            return Unit
        }

        val nowMillis = System.currentTimeMillis()
        val pongPayload = PongPayload(nowMillis)
        val encoded = JsonSettings.instance.encodeToString(pongPayload, PongPayload.Companion.serializer())

        // The label is set first so that, if publishing suspends, resumption only checks for
        // failure and finishes.
        this.label = 2
        if (DataPublisher.publishEvent(room, encoded, this) === coroutine_suspended) return coroutine_suspended
        return Unit
    }
}
