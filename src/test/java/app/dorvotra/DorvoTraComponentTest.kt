/*
 * Drives DorvoTraComponent through a local gRPC test server, with the application graph supplying
 * the chat client and analytics. The init block points ChatBackend at the started server before
 * any test runs. Each component gets a created lifecycle, a ConversationRepository over that
 * client, and a navigation object that records selections, list events and opened attachments into
 * the lists below. Tests wait on the component's state flow for the state they need, then assert
 * on what navigation and the share callback received.
 */
package app.dorvotra

import ai.x.grom.GrokApplication
import app.chat.AttachmentOpened
import app.conversations.ConversationListAction
import app.conversations.ConversationListEvent
import app.conversations.ConversationListRouter
import app.conversations.ConversationSelector
import app.feedback.FeedbackReporter
import app.gallery.NavArgs
import app.model.ConversationRef
import app.navigation.DorvoTraNavigation
import app.share.ShareRequest
import backend.ChatBackend
import backend.GrpcStandInServer
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.AddModelResponseRequest
import pellevo.AddUserResponseRequest
import pellevo.ChatClient
import pellevo.Conversation
import pellevo.FileMetadata
import pellevo.GetShareLinkRequest
import pellevo.GetShareLinkResponse
import pellevo.Response
import pellevo.CreateConversationRequest
import pellevo.ShareConversationRequest
import testing.loadedCredentials

/** The shared-conversation screen's component against the back-end stand-in, through the graph's chat client. */
@RunWith(RobolectricTestRunner::class)
class DorvoTraComponentTest {
    /**
     * A new server comes with each test instance, and tearDown closes it after each test.
     */
    private val server = GrpcStandInServer()
    /**
     * Each selectConversation call, recorded as the conversation reference and its temporary flag.
     */
    private val selected = mutableListOf<Pair<ConversationRef, Boolean>>()
    /**
     * Events the router receives; the continue test expects exactly one Refresh.
     */
    private val refreshed = mutableListOf<ConversationListEvent>()
    /**
     * Attachments the component asked navigation to open in the app.
     */
    private val opened = mutableListOf<NavArgs>()
    /**
     * Requests passed to the component's share callback.
     */
    private val shared = mutableListOf<ShareRequest>()

    init {
        // Starting the server returns the base URL that ChatBackend then uses, and this must
        // happen before the graph's client is used.
        ChatBackend(server).baseUrl = server.start()
    }

    @After
    fun tearDown() = server.close()

    /**
     * A getter, so the graph is looked up from the Robolectric application on each use rather than
     * kept.
     */
    private val graph get() = (RuntimeEnvironment.getApplication() as GrokApplication).appComponent()
    private val client get() = graph.apiService.get() as ChatClient

    /**
     * Records what the component asks for instead of navigating; dismissAction does nothing.
     */
    private val navigation = object : DorvoTraNavigation {
        override val continueAction = DorvoTraNavigation.ContinueTarget(object : ConversationSelector {
            override val router = ConversationListRouter { event, _: ConversationListAction -> refreshed += event }
            override fun selectConversation(conversationId: ConversationRef, temporary: Boolean) {
                selected += conversationId to temporary
            }
        })
        override fun dismissAction() = Unit
        override fun navigate(args: NavArgs) {
            opened += args
        }
    }

    /**
     * pdfViewer becomes the result of the last constructor argument; the attachment test sets it
     * to choose whether the viewer app takes a PDF.
     */
    private fun component(shareLinkId: String, pdfViewer: Boolean = false): DorvoTraComponent {
        val lifecycle = LifecycleRegistry()
        lifecycle.onCreate()
        val analytics = graph.grokAnalytics.get() as FeedbackReporter
        loadedCredentials()
        return DorvoTraComponent(
            DefaultComponentContext(lifecycle),
            DorvoTraArgs(shareLinkId, "https://share.local/$shareLinkId"),
            navigation,
            Dispatchers.Default,
            ConversationRepository({ client }, null, analytics, Dispatchers.IO),
            { shared += it },
            analytics,
            { pdfViewer },
        )
    }

    /**
     * Creates a conversation with one user prompt and one model reply, shares it, and returns the
     * share link id.
     */
    private fun sharedConversation(): String = runBlocking {
        loadedCredentials()
        val id = client.CreateConversation().execute(CreateConversationRequest(title = "Quasars")).conversation_id
        val prompt = client.AddUserResponse().execute(AddUserResponseRequest(conversation_id = id, message = "what is a quasar"))
        // parent_response_id ties the reply to the prompt, so the loaded view pairs them into one
        // message.
        client.AddModelResponse().execute(
            AddModelResponseRequest(conversation_id = id, message = "a bright galactic core", parent_response_id = prompt.response_id),
        )
        client.ShareConversation().execute(ShareConversationRequest(conversation_id = id)).share_link_id
    }

    /**
     * Blocks until the state flow emits a value that passes test, failing after 10 seconds, and
     * returns that value.
     */
    private fun DorvoTraComponent.await(test: (DorvoTraUiState) -> Boolean) = runBlocking {
        withTimeout(10_000) { state.first(test) }
    }

    @Test
    fun aSharedConversationLoadsAndContinuingClonesItIntoTheUsersChats() {
        val link = sharedConversation()
        val component = component(link)
        // Loading runs on Dispatchers.Default, so the test waits for the loaded state before
        // reading messages.
        val loaded = component.await { it is DorvoTraState } as DorvoTraState
        assertEquals(listOf("what is a quasar"), loaded.messages.map { it.preview.message })
        assertEquals("a bright galactic core", loaded.messages.single().content!!.text)

        component.continueConversation()
        // The condition also requires a selection, so the assertions below do not run before
        // navigation has been called.
        val done = component.await { it is DorvoTraState && !it.isContinuing && selected.isNotEmpty() } as DorvoTraState
        assertFalse(done.isContinuing)
        // The clone is a new conversation, opened as a normal chat, and the list is refreshed.
        assertFalse(selected.single().first.id.isEmpty())
        assertFalse(selected.single().second)
        assertEquals(listOf(ConversationListEvent.Refresh), refreshed)

        component.share()
        // share passes on the share address built from the link id, unchanged.
        assertEquals(listOf(ShareRequest("https://share.local/$link")), shared)
    }

    @Test
    fun anUnknownShareLinkShowsTheErrorState() {
        // Nothing is shared under this id, so the first state after loading must be ErrorState.
        assertEquals(ErrorState, component("share-missing").await { it != LoadingState })
    }

    @Test
    fun aSharedPromptsFilesOpenAndAPdfOnlyInTheViewerAppWhenNoneTakesIt() {
        val metadata = listOf("image/png" to "a.png", "application/pdf" to "b.pdf").map { (type, name) ->
            FileMetadata(file_metadata_id = name, file_mime_type = type, file_name = name, file_uri = name)
        }
        // Registers a GetShareLink reply whose prompt carries a PNG and then a PDF, so the
        // attachment at index 1 is the PDF.
        server.unary("/pellevo.Chat/GetShareLink", GetShareLinkRequest.ADAPTER, GetShareLinkResponse.ADAPTER) {
            GetShareLinkResponse(
                conversation = Conversation(conversation_id = "shared"),
                responses = listOf(
                    Response(response_id = "h1", sender = "human", message = "read these", file_attachments_metadata = metadata),
                    Response(response_id = "a1", sender = "assistant", message = "done", parent_response_id = "h1"),
                ),
            )
        }
        // Both components load the same fixed reply; only the pdfViewer flag differs.
        val handled = component("share-files", pdfViewer = true)
        val files = (handled.await { it is DorvoTraState } as DorvoTraState).messages.single().preview.attachments
        // With the viewer app taking the PDF, nothing should reach navigation for it.
        handled.onEvent(AttachmentOpened(1, files))
        handled.onEvent(AttachmentOpened(0, files))
        val fallback = component("share-files", pdfViewer = false)
        // The fallback component opens the PDF without waiting for its state, using the files
        // already read from the first component.
        fallback.onEvent(AttachmentOpened(1, files))
        // Opening can finish on another thread, so the test polls until two opens are recorded or
        // 5 seconds pass.
        runBlocking { withTimeout(5_000) { while (opened.size < 2) kotlinx.coroutines.delay(20) } }
        // The image always opens in the app; the PDF only when the viewer app did not take it.
        assertEquals(listOf(0, 1), opened.map { it.index })
    }
}
