/*
 * Starts a repository session for the session id read at launch and passes in the callbacks it
 * needs. These are a CancelJobsCoroutine over the shared job refs and flags, an
 * UpdateLevelCoroutine that routes level updates to the holder's SessionState, and observer and
 * dispatcher tasks built on the same session holder and state holder.
 */
package app.voice

import app.audio.AudioLevel
import app.chat.ChatRepository
import app.chat.RecordingCallback
import app.conversation2.ActionDispatcher
import app.coroutines.CoroutineScope
import app.math.ValueHolder
import app.observer.ObserverTask
import app.session.SessionState
import app.state.StateHolder
import kotlin.jvm.internal.Ref

class StartRecordingCoroutine(
    private val repository: ChatRepository,
    private val sessionRef: ValueHolder,
    private val continuation: ActionContext,
    private val receiver: AudioLevel,
    private val stopRef: Ref.ObjectRef<Any?>,
    private val cleanupRef: Ref.ObjectRef<Any?>,
    private val monitorRef: Ref.ObjectRef<Any?>,
    private val finalizeRef: Ref.BooleanRef,
    private val startRef: Ref.BooleanRef,
    private val recordingHandler: RecordingCallback,
    private val handler: StateHolder,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only this id is fixed at launch. The level callback reads sessionRef again each time it
        // is called.
        val sessionId = (sessionRef.value as SessionState).sessionId

        // Arguments are matched by position: stopRef, cleanupRef and monitorRef become the record,
        // finalize and recording-done jobs that are joined in that order, and finalizeRef and
        // startRef become the two flags cleared after the joins.
        val cleanupCoroutine = CancelJobsCoroutine(
            stopRef, cleanupRef, monitorRef, finalizeRef, startRef
        )
        val onCleanupCallback = ObserverTask(sessionRef, 1)
        val onUpdateCallback = UpdateLevelCoroutine(sessionRef)

        val sessionScope = ActionDispatcher(1, recordingHandler, sessionRef)
        val onSessionScope = ObserverTask(handler, 2)

        // The argument order must match startSession's parameter order, because several arguments
        // are plain function types that the compiler cannot tell apart.
        repository.startSession(
            sessionId,
            cleanupCoroutine,
            continuation,
            onCleanupCallback,
            onUpdateCallback,
            receiver,
            sessionScope,
            onSessionScope
        )
    }
}
