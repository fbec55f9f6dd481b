/*
 * Builds a response handler from the app's graph, with an upload stub that always throws, and
 * feeds it responses to see how the chat rows change. First, a real conversation is streamed from
 * the local gRPC test server, and each chunk's response is applied in turn. Later steps apply
 * made-up responses to the same rows, with the sports or memory flags switched on or off. Each
 * apply returns new rows that the next one starts from.
 */
package app.chat4

import ai.x.grom.GrokApplication
import ai.x.grom.chat.CardKey
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.upload.ApiConfig
import backend.ChatBackend
import backend.GrpcStandInServer
import chat.ChatStore
import chat.ImageMessageUpdater
import java.io.File
import json.JsonSettings
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.AddResponseResponse
import pellevo.CardAttachment
import pellevo.MemoryReference
import pellevo.MemoryReferences
import conversation.adapter.MemoryReferenceItem
import pellevo.ChatClient
import pellevo.CreateConversationAndRespondRequest
import testing.loadedCredentials

@RunWith(RobolectricTestRunner::class)
class ChatResponseHandlerTest {
    private val server = GrpcStandInServer()
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private lateinit var handler: ChatResponseHandler
    private lateinit var client: ChatClient

    @Before
    fun setUp() {
        ChatBackend(server).baseUrl = server.start()
        val graph = app.appComponent()
        client = graph.apiService.get() as ChatClient
        loadedCredentials(app)
        val analytics = graph.grokAnalytics.get() as FeedbackReporter
        // Any upload attempt throws, so a path that reaches an upload fails the test at once.
        val uploads = object : ApiConfig {
            override suspend fun uploadFile(
                sourceType: melbedor.UploadedFileSourceType,
                uri: media.ImageAttachmentInfo,
                options: app.upload.UploadOptions,
            ) = throw UnsupportedOperationException("nothing is uploaded here")
        }
        handler = ChatResponseHandler(
            ChatStore(JsonSettings), ImageMessageUpdater(analytics), uploads, analytics,
            graph.featureConfigRepository.get() as FeatureConfigRepository, app,
        )
    }

    @After
    fun tearDown() = server.close()

    /**
     * Only the sports and memory flags vary. The other flags stay false, the first argument is
     * null and the trailing callback does nothing. The receiver rows go in and the updated rows
     * come back.
     */
    private suspend fun ChatRows.apply(response: AddResponseResponse, sports: Boolean = false, memory: Boolean = false): ChatRows =
        handler.handleResponse(null, false, false, sports, false, false, false, memory, this, response) {}

    @Test
    fun aStreamedAnswerFillsItsRowAndTakesItsCards() = runBlocking {
        var rows: ChatRows = persistentListOf()
        // Opens the streaming call in this coroutine scope, giving one channel for requests and
        // one for response chunks.
        val (requests, chunks) = client.CreateConversationAndRespond().executeIn(this)
        requests.send(CreateConversationAndRespondRequest(message = "score of the match"))
        // Closing the request channel ends the client's side of the stream, so the server can
        // finish and the chunk loop ends.
        requests.close()
        for (chunk in chunks) {
            // Chunks without a response are skipped and leave rows unchanged.
            chunk.response?.let { rows = rows.apply(it) }
        }

        val row = rows.single()
        assertEquals("score of the match", row.preview.message)
        // The model's turn repeats the prompt, streamed word by word, and the final response sets it.
        assertEquals("score of the match", row.content!!.text)
        // A completed answer appends a line starting with chat_message_complete to
        // analytics/events.log in the app's files directory.
        assertTrue(File(app.filesDir, "analytics/events.log").readLines().any { it.startsWith("chat_message_complete") })

        // A sports card comes after the answer: the answer shows it under its id.
        val card = """{"id":"s9","cardType":"sports_card","sport":"soccer",
            "visuals":{"colors":{},"standings":[{"name":"Leaders"}]}}"""
        rows = rows.apply(AddResponseResponse(card_attachment = CardAttachment(json_data = card)), sports = true)
        val shown = rows.single().content!!.cards[CardKey("s9")] as SportsStandingsCard
        assertEquals("Leaders", shown.teams.single().name)

        // With sports cards off the same card is not decoded, and the answer keeps what it had.
        val before = rows.single().content!!.cards
        // Without sports = true, the card renamed to s10 is not added, so the cards map equals the
        // one taken before.
        rows = rows.apply(AddResponseResponse(card_attachment = CardAttachment(json_data = card.replace("s9", "s10"))))
        assertEquals(before, rows.single().content!!.cards)

        // Memory references are gathered only with memory cards on, and the next words show them.
        val refs = AddResponseResponse(memory_references = MemoryReferences(listOf(MemoryReference("c1", " "), MemoryReference("c2", "trip"))))
        // With memory off, the references are dropped, and the token after them still leaves the
        // list empty.
        rows = rows.apply(refs).apply(AddResponseResponse(token = " more"))
        assertEquals(emptyList<Any?>(), rows.single().content!!.memoryReferences)
        rows = rows.apply(refs, memory = true).apply(AddResponseResponse(token = "!"))
        // The blank text " " turns into null, the text "trip" is kept, and the references keep the
        // order they came in.
        assertEquals(listOf(MemoryReferenceItem("c1", null), MemoryReferenceItem("c2", "trip")), rows.single().content!!.memoryReferences)
    }
}
