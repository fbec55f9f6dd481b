package app.chat4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job [ChatLifecycleObserver] launches on resume: reports that the chat was away for
 * [elapsed] ms with the conversation [activeId] open ([ReloadOnResumeJob]).
 */
class ElapsedTimeReport(
    private val handler: ChatEventHandler,
    private val elapsed: Long,
    private val activeId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReloadOnResumeJob(handler, elapsed, activeId)
    }
}
