package app.imagefeed

import app.feed.FeedSectionId
import app.feed.GeneratedImageSectionHeader
import app.feed.Prompt
import app.json.JsonResponseContract
import feedpost.ImageFeedPostId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

/**
 * Puts the image-generation socket's answers into the feed: each job of a request joins the
 * request's section, the server's revised prompt replaces an unrevised header, and a finished job
 * (100 %) completes its request. Answers to requests not sent from here are dropped.
 */
class SocketAnswerCollector(private val repository: FeedRepository) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val response = value as? JsonResponseContract ?: return
        val state = repository.imageGenState
        // A request's waiter is registered before it is sent, its section only once the send
        // returns: an answer that comes first waits (a little) for its section.
        val sectionId = state.requestSections[response.requestId]
            ?: if (state.resultWaiters.containsKey(response.requestId)) FeedSectionId(response.requestId.value) else return
        withTimeoutOrNull(5.seconds) { repository.sectionsState.first { sections -> sections.any { it.id == sectionId } } } ?: return
        repository.addContainerToSection(sectionId, ImageFeedPostId(response.jobId.value))
        if (response.prompt.isNotEmpty()) {
            repository.sectionsState.update { sections ->
                sections.map { section ->
                    val header = section.content
                    if (section.id == sectionId && (header == null || !header.prompt.isRevised)) {
                        section.copy(content = GeneratedImageSectionHeader(Prompt(response.prompt, header?.prompt?.isQueryRejected ?: false, true)))
                    } else {
                        section
                    }
                }
            }
        }
        if ((response.progress ?: 0.0) >= 100.0) state.complete(response.requestId)
    }
}
