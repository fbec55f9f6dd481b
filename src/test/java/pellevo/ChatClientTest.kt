package pellevo

import backend.ChatBackend
import backend.GrpcStandInServer
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoWriter
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test

class ChatClientTest {
    private val server = GrpcStandInServer()
    /**
     * This is assigned in setUp, so every test has its own client on a new server.
     */
    private lateinit var chat: ChatClient

    @Before
    fun setUp() {
        val backend = ChatBackend(server)
        backend.baseUrl = server.start()
        val http = OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build()
        // The client takes its address from the grom.backend.url system property, not from
        // start()'s return value; the calls only reach this server if that property names it.
        val grpc = GrpcClient.Builder().client(http).baseUrl(System.getProperty("grom.backend.url")).build()
        chat = grpc.create(ChatClient::class)
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun conversationRoundTripThroughTheBackEnd() {
        val created = chat.CreateConversation().executeBlocking(CreateConversationRequest(title = "Trip"))
        // AddResponse is a two-way stream: executeBlocking returns the request writer and the
        // answer reader as a pair.
        val (requests, answers) = chat.AddResponse().executeBlocking()
        requests.write(AddResponseRequest(conversation_id = created.conversation_id, message = "hello there"))
        // Closing the request side ends the client's half of the stream; the reads below finish
        // only once the server has also ended.
        requests.close()
        // read() returns null once the stream has ended, which stops the sequence.
        val streamed = generateSequence { answers.read() }.toList()
        assertEquals("hello there", streamed.first().user_response!!.message)
        // Joined in order, the streamed tokens spell out the user's message again.
        assertEquals("hello there", streamed.mapNotNull { it.token }.joinToString(""))
        val model = streamed.last().model_response!!
        // The final model response points back, through its parent ID, at the user turn streamed
        // first.
        assertEquals(streamed.first().user_response!!.response_id, model.parent_response_id)

        val listed = chat.ListConversations().executeBlocking(ListConversationsRequest(page_size = 10))
        assertEquals(listOf(created.conversation_id), listed.conversations.map { it.conversation_id })
        val link = chat.ShareConversation().executeBlocking(ShareConversationRequest(conversation_id = created.conversation_id))
        val shared = chat.GetShareLink().executeBlocking(GetShareLinkRequest(share_link_id = link.share_link_id))
        // The shared view lists the human turn before the assistant turn.
        assertEquals(listOf("human", "assistant"), shared.responses.map { it.sender })
    }

    @Test
    fun missingConversationIsNotFound() {
        try {
            // No conversation with this ID was created, so the server must answer with a NOT_FOUND
            // status.
            chat.GetConversation().executeBlocking(GetConversationRequest(conversation_id = "nope"))
            fail("expected NOT_FOUND")
        } catch (e: GrpcException) {
            assertEquals(GrpcStatus.NOT_FOUND, e.grpcStatus)
        }
    }

    @Test
    fun listConversationsPagesAndFiltersStarred() {
        val ids = (1..3).map { chat.CreateConversation().executeBlocking(CreateConversationRequest(title = "c$it")).conversation_id }
        chat.UpdateConversation().executeBlocking(UpdateConversationRequest(conversation_id = ids[0], starred = true))
        val first = chat.ListConversations().executeBlocking(ListConversationsRequest(page_size = 2))
        // With three conversations and pages of 2, the second page holds the last one, and no
        // token follows it.
        val second = chat.ListConversations().executeBlocking(ListConversationsRequest(page_size = 2, page_token = first.next_page_token))
        assertEquals(ids.toSet(), (first.conversations + second.conversations).map { it.conversation_id }.toSet())
        assertNull(second.next_page_token)
        // Only ids[0] was starred, so filtering on starred must return just that conversation.
        val starred = chat.ListConversations().executeBlocking(ListConversationsRequest(starred = true))
        assertEquals(listOf(ids[0]), starred.conversations.map { it.conversation_id })
    }

    @Test
    fun unknownFieldsAndEnumValuesSurviveDecodeAndEncode() {
        val known = Conversation.ADAPTER.encodeByteString(Conversation(conversation_id = "c1", title = "t", starred = true))
        // This is a string under tag 99, which Conversation does not declare, so it decodes as an
        // unknown field.
        val extra = Buffer().also { ProtoAdapter.STRING.encodeWithTag(ProtoWriter(it), 99, "hi") }.readByteString()
        val wire = Buffer().write(known).write(extra).readByteString()
        val decoded = Conversation.ADAPTER.decode(wire)
        assertEquals("c1", decoded.conversation_id)
        assertEquals(extra, decoded.unknownFields)
        // Known fields are written first and unknown bytes after them, which reproduces the
        // original wire bytes exactly.
        assertEquals(wire, Conversation.ADAPTER.encodeByteString(decoded))

        // Status 9 has no constant: it decodes to the default and is written back unchanged.
        val inflight = Buffer().also { ProtoAdapter.INT32.encodeWithTag(ProtoWriter(it), 2, 9) }.readByteString()
        val status = InflightResponse.ADAPTER.decode(inflight)
        assertEquals(ResponseStatus.RESPONSE_STATUS_UNKNOWN, status.status)
        // The unrecognised enum number is kept among the unknown fields, which is why re-encoding
        // below returns the input bytes.
        assertTrue(status.unknownFields.size > 0)
        assertEquals(inflight, InflightResponse.ADAPTER.encodeByteString(status))
    }
}
