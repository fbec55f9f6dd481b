/*
 * Wires a chat controller by hand from app parts and stubs: uploads that throw, settings with no
 * data, and real retry and response handlers. Tests then send prompts to the local gRPC test
 * server and check the state the controller publishes. controller() must run first in each test
 * because it starts the server; answered() waits until streaming stops. Several tests replace the
 * server's AddResponse handler so that it fails, breaks off or holds an answer. They then check
 * retries, the last row's error, conversation ids and the streaming flag. The scope and server are
 * shut after each test.
 */
package app.chat4

import ai.x.grom.GrokApplication
import app.attachment.InputController
import app.core2.CredentialStore
import app.dorvotra.ConversationRepository
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.model.FileAttachment
import app.pdf.PdfAttachmentMessage
import app.pdf.PdfErrorClassifier
import app.upload.ApiConfig
import backend.ChatBackend
import backend.GrpcStandInServer
import chat.ChatStore
import chat.ImageMessageUpdater
import chat.ImagineResponseHandler
import chatdata.ChatDataProvider
import chatdata.SettingsDataSource
import coil3.ImageLoader
import json.JsonSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.ChatClient
import testing.loadedCredentials

@RunWith(RobolectricTestRunner::class)
class GrokChatControllerTest {
    private val server = GrpcStandInServer()
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    /**
     * Given to the input controller and cancelled in tearDown, so no coroutine started there
     * outlives the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        scope.cancel()
        server.close()
    }

    private fun controller(): GrokChatController {
        // The server is started here rather than in a @Before, so a test can close it after
        // controller() returns and before its first send.
        ChatBackend(server).baseUrl = server.start()
        val graph = app.appComponent()
        val client = graph.apiService.get() as ChatClient
        val analytics = graph.grokAnalytics.get() as FeedbackReporter
        val flags = graph.featureConfigRepository.get() as FeatureConfigRepository
        loadedCredentials(app)
        val uploads = object : ApiConfig {
            override suspend fun uploadFile(
                sourceType: melbedor.UploadedFileSourceType,
                uri: media.ImageAttachmentInfo,
                options: app.upload.UploadOptions,
            ) = throw UnsupportedOperationException("nothing is uploaded here")
        }
        // The settings flow completes without emitting any preferences.
        val settings = object : ChatDataProvider {
            override val dataSource = object : SettingsDataSource {
                override fun dataFlow() = emptyFlow<androidx.datastore.preferences.core.Preferences>()
            }
        }
        val images = ImageMessageUpdater(analytics)
        val store = ChatStore(JsonSettings)
        val errors = gg.a_2 { PdfErrorClassifier(app) }
        // The same errors value is given to both the controller and its retry handler.
        return GrokChatController(
            ConversationRepository({ client }, null, analytics, Dispatchers.IO),
            InputController(app, ImageLoader(app), uploads, analytics, flags, Dispatchers.IO, scope),
            analytics, errors, gg.a_2 { PdfAttachmentMessage(app) }, ConfigStore(analytics), settings, flags,
            ChatState(), Dispatchers.IO, images, store, GrokChatRetryHandler(errors),
            ImagineResponseHandler(flags, images, ChatResponseHandler(store, images, uploads, analytics, flags, app)),
            graph.credentialsRepository.get() as CredentialStore,
        )
    }

    /**
     * Returns the first state whose isStreaming is false, or throws after 30 s.
     */
    private suspend fun GrokChatController.answered() = withTimeout(30_000) { state.first { !it.isStreaming } }

    @Test
    fun promptsAreAnsweredInOneConversationThatReloads() = runBlocking {
        val chat = controller()
        chat.sendMessage("hello there")
        val first = chat.answered()
        // The stand-in answers with the prompt; the next prompt continues from that answer.
        assertEquals(listOf("hello there" to "hello there"), first.messages.map { it.preview.message to it.content?.text })
        val conversationId = first.conversationId!!.id

        // Passing the last parentResponseId and the conversation id makes this turn continue the
        // same conversation.
        chat.sendMessage("and again", previousResponseId = first.parentResponseId, conversationId = conversationId)
        val second = chat.answered()
        assertEquals(listOf("hello there", "and again"), second.messages.map { it.content?.text })
        assertEquals(first.conversationId, second.conversationId)

        // Opening the conversation again loads the same turns from the back end.
        chat.reloadConversation(conversationId, null, false)
        // Streamed answers keep the local placeholder id; loaded ones carry the back end's.
        val reloaded = withTimeout(30_000) {
            // All three conditions must hold together. The answer's id stops being the local
            // placeholder only once the conversation has been loaded from the back end.
            chat.state.first { !it.isLoading && it.messages.size == 2 && it.messages[1].content?.id != "local_default_agent_message_id" }
        }
        assertEquals(listOf("hello there", "and again"), reloaded.messages.map { it.preview.message })
        // After the reload, parentResponseId points at the last loaded answer.
        assertEquals(reloaded.messages[1].content!!.id, reloaded.parentResponseId)
    }

    @Test
    fun aRefusedSignInIsShownOnTheLastRowWithoutRetrying() = runBlocking {
        val chat = controller()
        chat.sendMessage("hello there")
        chat.answered()
        // A gRPC failure is an IOException too, but a refused sign-in is not retried: it asks to log in.
        chat.handleResult(result.Failure(com.squareup.wire.GrpcException(com.squareup.wire.GrpcStatus.UNAUTHENTICATED, "expired", null)))
        val row = chat.state.value.messages.single()
        assertEquals(RetryKind.LOGIN, row.error!!.action)
        // Retrying it continues from the answer the conversation is at.
        assertEquals(chat.state.value.parentResponseId, row.error!!.parentResponseId)
        // The error is added to the existing row, and its answer text stays in place.
        assertEquals("hello there", row.content!!.text)
    }

    @Test
    fun aFailureWhoseMessageHasAPercentSignIsShownOnTheLastRow() = runBlocking {
        val chat = controller()
        chat.sendMessage("hello there")
        chat.answered()
        // A used-up quota is not retried: it is shown at once, its message read as it came.
        chat.handleResult(result.Failure(com.squareup.wire.GrpcException(com.squareup.wire.GrpcStatus.RESOURCE_EXHAUSTED, "100% of the quota used", null)))
        // Only checks that an error is present on the row, not its text.
        assertNotNull(chat.state.value.messages.single().error)
    }

    @Test
    fun aStoppedAnswerLeavesTheChatReadyToSend() = runBlocking {
        val chat = controller()
        chat.sendMessage("hello there")
        // The !! requires responseJob to be set by the time sendMessage returns. The job is
        // cancelled before any answer is awaited.
        chat.responseJob!!.cancel()
        // The prompt's row stays after the cancel, and the state comes back to not streaming.
        assertEquals(listOf("hello there"), chat.answered().messages.map { it.preview.message })
    }

    @Test
    fun aFirstPromptTheBackEndCannotTakeEndsOnItsRowWithTheChatStillRunning() = runBlocking {
        val chat = controller()
        // With the server closed before the first send, every call fails.
        server.close()
        chat.sendMessage("hello there")
        // Retried while the back end stays away, then shown on the prompt's own row.
        val row = chat.answered().messages.single()
        assertEquals("hello there" to RetryKind.RETRY, row.preview.message to row.error?.action)
        // The controller's scope job is still active after the failures, so later sends can run in
        // it.
        assertEquals(true, chat.scope.coroutineContext[kotlinx.coroutines.Job]!!.isActive)
    }

    @Test
    fun aPromptRetriedAfterAFailureStaysInItsConversation() = runBlocking {
        val chat = controller()
        chat.sendMessage("hello there")
        val first = chat.answered()
        // The back end can't take the next turn: the retries (a resend names no conversation) ask the same conversation again.
        server.streaming("/pellevo.Chat/AddResponse", pellevo.AddResponseRequest.ADAPTER, pellevo.AddResponseResponse.ADAPTER) { _, _ ->
            throw backend.GrpcStatusException(14, "unavailable")
        }
        chat.sendMessage("and again", previousResponseId = first.parentResponseId, conversationId = first.conversationId!!.id)
        val last = chat.answered()
        // Every retry used the same conversation, so the conversation id is unchanged.
        assertEquals(first.conversationId, last.conversationId)
        assertEquals("and again" to RetryKind.RETRY, last.messages.last().preview.message to last.messages.last().error?.action)
    }

    @Test
    fun anAnswerBrokenOffHalfWayKeepsItsWordsUntilItsRetryAnswersIt() = runBlocking {
        val chat = controller()
        chat.sendMessage("hello there")
        val first = chat.answered()
        // The back end breaks off the answer after its first word three times (the two automatic retries too), then answers.
        val calls = java.util.concurrent.atomic.AtomicInteger()
        server.streaming("/pellevo.Chat/AddResponse", pellevo.AddResponseRequest.ADAPTER, pellevo.AddResponseResponse.ADAPTER) { request, emit ->
            if (request.message.isNotEmpty()) {
                emit(pellevo.AddResponseResponse(user_response = pellevo.Response(response_id = "h9", message = request.message, sender = "human"), response_id = "h9"))
            }
            // Calls 0, 1 and 2 emit "and " and then fail. Call 3, made by retryLastMessage below,
            // gets the full answer "and again" under the same response id.
            if (calls.getAndIncrement() == 3) return@streaming emit(pellevo.AddResponseResponse(token = "and again", response_id = "a9"))
            emit(pellevo.AddResponseResponse(token = "and ", response_id = "a9"))
            throw backend.GrpcStatusException(14, "unavailable")
        }
        chat.sendMessage("and again", previousResponseId = first.parentResponseId, conversationId = first.conversationId!!.id)
        val failed = chat.answered().messages.last()
        // After three broken attempts, the row keeps its partial text "and " and carries a RETRY
        // error.
        assertEquals(listOf("and again", "and ", RetryKind.RETRY), listOf(failed.preview.message, failed.content?.text, failed.error?.action))
        // Its Retry answers the same message again.
        chat.retryLastMessage()
        val rows = chat.answered().messages
        // Both rows end with full answers and no error, and the partial text is replaced.
        assertEquals(listOf("hello there" to null, "and again" to null), rows.map { it.content?.text to it.error })
    }

    @Test
    fun aFailureAfterAnAnswerThatCameOnItsRetryIsRetriedTwiceAgain() = runBlocking {
        val chat = controller()
        chat.sendMessage("hello there")
        val first = chat.answered()
        // Only the second call is answered: the next prompt fails once and then comes; the one after it fails for good.
        val calls = java.util.concurrent.atomic.AtomicInteger()
        server.streaming("/pellevo.Chat/AddResponse", pellevo.AddResponseRequest.ADAPTER, pellevo.AddResponseResponse.ADAPTER) { request, emit ->
            if (calls.getAndIncrement() != 1) throw backend.GrpcStatusException(14, "unavailable")
            emit(pellevo.AddResponseResponse(model_response = pellevo.Response(response_id = "a9", message = request.message, sender = "assistant"), response_id = "a9"))
        }
        chat.sendMessage("and again", previousResponseId = first.parentResponseId, conversationId = first.conversationId!!.id)
        val second = chat.answered()
        chat.sendMessage("once more", previousResponseId = second.parentResponseId, conversationId = first.conversationId!!.id)
        // The third prompt's calls get indices 2, 3 and 4. None of them is 1, so all three fail
        // and the row ends with RETRY.
        assertEquals(RetryKind.RETRY, chat.answered().messages.last().error?.action)
        // Two calls for the answered prompt, then the failing one and its two retries.
        assertEquals(5, calls.get())
    }

    @Test
    fun anAnswerThatStreamsOnThroughAReloadEndsReadyToSend() = runBlocking {
        val chat = controller()
        chat.sendMessage("hello there")
        val first = chat.answered()
        // The next answer is held after its first words, as a long one is while the app is away.
        val held = java.util.concurrent.CountDownLatch(1)
        server.streaming("/pellevo.Chat/AddResponse", pellevo.AddResponseRequest.ADAPTER, pellevo.AddResponseResponse.ADAPTER) { _, emit ->
            emit(pellevo.AddResponseResponse(token = "and ", response_id = "r9"))
            held.await()
            emit(pellevo.AddResponseResponse(token = "again", response_id = "r9"))
        }
        chat.sendMessage("and again", previousResponseId = first.parentResponseId, conversationId = first.conversationId!!.id)
        // Loading is done and streaming is on, so the first token has reached the controller.
        withTimeout(30_000) { chat.state.first { !it.isLoading && it.isStreaming } }
        // Coming back to the app reloads the conversation (ReloadOnResumeJob); the answer goes on and then ends.
        chat.reloadConversation(first.conversationId!!.id, null, false)
        // join() returns while the server still holds the rest of the answer, so the reload ended
        // the response job. countDown then frees the server's blocked handler.
        chat.responseJob!!.join()
        held.countDown()
        // After the job ends, the state is not streaming, so a new prompt can be sent.
        assertEquals(false, chat.answered().isStreaming)
    }

    @Test
    fun aPromptAfterAnImageAnswerThatFailedIsAnswered() = runBlocking {
        val chat = controller()
        chat.sendMessage("hello there")
        val first = chat.answered()
        // The first image answer fails before its image comes (a used-up quota is not retried); the next prompt is answered.
        val calls = java.util.concurrent.atomic.AtomicInteger()
        server.streaming("/pellevo.Chat/AddResponse", pellevo.AddResponseRequest.ADAPTER, pellevo.AddResponseResponse.ADAPTER) { request, emit ->
            if (calls.getAndIncrement() == 0) {
                // The first call emits a query action and then fails with RESOURCE_EXHAUSTED;
                // later calls answer with the prompt as a token.
                emit(pellevo.AddResponseResponse(response_id = "a8", query_action = pellevo.QueryAction(type = "aurora")))
                throw backend.GrpcStatusException(backend.GrpcStatusException.RESOURCE_EXHAUSTED, "quota")
            }
            emit(pellevo.AddResponseResponse(token = request.message, response_id = "a9"))
        }
        chat.sendMessage("draw a cat", previousResponseId = first.parentResponseId, conversationId = first.conversationId!!.id)
        assertNotNull(chat.answered().messages.last().error)
        // The send continues from the first answer's id, not from the failed turn.
        chat.sendMessage("and again", previousResponseId = first.parentResponseId, conversationId = first.conversationId!!.id)
        assertEquals("and again", chat.answered().messages.last().content?.text)
    }

    @Test
    fun anAttachmentTheDeviceDoesNotKnowEndsTheSendAsAFailure() = runBlocking {
        val chat = controller()
        chat.sendMessage("hello there")
        val first = chat.answered()
        // The attachment's content URI names nothing on the test device. The send ends with the
        // prompt on its row and an error on it, rather than throwing from sendMessage.
        chat.sendMessage("and this", setOf(FileAttachment("content://media/picker/0/missing")), first.parentResponseId, first.conversationId!!.id)
        val row = chat.answered().messages.last()
        assertEquals("and this", row.preview.message)
        assertNotNull(row.error)
    }
}
