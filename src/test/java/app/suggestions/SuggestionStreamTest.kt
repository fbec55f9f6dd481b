/*
 * Runs SuggestionRepository through the app's own gRPC clients against a local server. setUp
 * starts the server and points the chat backend at its URL. It then takes the chat and suggestion
 * clients from the application's dependency graph and loads credentials. The main test fills one
 * conversation through streamed AddResponse calls, collects every list the suggestion stream emits
 * and checks the first and last lists. The other test checks that a stream can end with nothing
 * but a single empty list.
 */
package app.suggestions

import ai.x.grom.GrokApplication
import backend.ChatBackend
import backend.GrpcStandInServer
import com.squareup.wire.GrpcClient
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.AddResponseRequest
import pellevo.ChatClient
import pellevo.CreateConversationRequest
import pellevo.SuggestionServiceClient
import testing.loadedCredentials

@RunWith(RobolectricTestRunner::class)
class SuggestionStreamTest {
    private val server = GrpcStandInServer()
    private lateinit var chat: ChatClient
    private lateinit var suggestions: SuggestionServiceClient

    @Before
    fun setUp() {
        // Starting the server returns the base URL that the chat backend is pointed at.
        ChatBackend(server).baseUrl = server.start()
        val graph = (RuntimeEnvironment.getApplication() as GrokApplication).appComponent()
        chat = graph.apiService.get() as ChatClient
        suggestions = (graph.apiClient.get() as GrpcClient).create(SuggestionServiceClient::class)
        loadedCredentials()
    }

    /**
     * The second test also closes the server midway, so close is called twice in that test.
     */
    @After
    fun tearDown() = server.close()

    /**
     * Sends one prompt as a streamed AddResponse call. The request side is closed after a single
     * message, and replies are read until read returns null, so the server has finished before the
     * next prompt is sent.
     */
    private fun send(conversationId: String, prompt: String) {
        val (requests, responses) = chat.AddResponse().executeBlocking()
        requests.write(AddResponseRequest(conversation_id = conversationId, message = prompt))
        requests.close()
        while (responses.read() != null) Unit
        responses.close()
    }

    @Test
    fun earlierPromptsAndTitlesStreamInAsOneDedupedCappedList() = runBlocking {
        val id = chat.CreateConversation().execute(CreateConversationRequest(title = "Help with taxes")).conversation_id
        // Two prompts differ only in case, so the expected list keeps only the first spelling.
        listOf("Hello world", "HELLO WORLD", "help me", "Goodbye").forEach { send(id, it) }

        // toList gathers every list the stream emits, so first and last are the start and the end
        // of the stream.
        val lists = SuggestionRepository(suggestions, 2, 50, 3).streamSuggestions("hel").toList()

        // The stream opens with an empty list before any result arrives.
        assertEquals(emptyList<SearchSuggestion>(), lists.first())
        // The conversation title comes first as a quick answer, followed by the prompts that match
        // as completions. "Goodbye" lacks the prefix, "HELLO WORLD" repeats "Hello world", and the
        // list holds three entries.
        assertEquals(
            listOf(
                SearchSuggestion("Help with taxes", 3, SuggestionType.QUICK_ANSWER),
                SearchSuggestion("Hello world", 3, SuggestionType.GROK_COMPLETION),
                SearchSuggestion("help me", 3, SuggestionType.GROK_COMPLETION),
            ),
            lists.last()
        )
    }

    @Test
    fun aRefusedStreamEndsWithTheEmptyListAndAShortQueryIsNotSent() = runBlocking {
        // Because toList gathers the whole stream, the assertion requires exactly one emission,
        // and that emission must be the empty list.
        assertEquals(listOf(emptyList<SearchSuggestion>()), SuggestionRepository(suggestions, 0, 50, 3).streamSuggestions("").toList())
        // The server is closed before the one-character query, so the empty list that follows
        // cannot come from any reply.
        server.close()
        assertEquals(listOf(emptyList<SearchSuggestion>()), SuggestionRepository(suggestions, 2, 50, 3).streamSuggestions("h").toList())
    }
}
