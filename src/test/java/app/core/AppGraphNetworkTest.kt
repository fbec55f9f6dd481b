/*
 * Assembles the network bindings by hand: two interceptors gathered by a ProviderFactory, an HTTP
 * client built lazily over them, a gRPC client over that HTTP client, and the chat service over
 * the gRPC client. Two real calls against the local server must each pass through both
 * interceptors in order. The second test clears the backend URL system property and expects
 * building the gRPC client to throw IllegalStateException.
 */
package app.core

import backend.ChatBackend
import backend.GrpcStandInServer
import di.ModuleFactory
import di.ProviderFactory
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import pellevo.ChatClient
import pellevo.CreateConversationRequest
import pellevo.ListConversationsRequest
import providers.LazyFactory

/** The graph's network bindings: shared interceptors, HTTP client, gRPC client and chat service. */
class AppGraphNetworkTest {
    private val server = GrpcStandInServer()

    @After
    fun tearDown() = server.close()

    @Test
    fun chatServiceReachesTheBackEndThroughTheSharedInterceptors() {
        ChatBackend(server).baseUrl = server.start()
        // Records each interceptor run in order across both calls.
        val seen = mutableListOf<String>()
        val header = Interceptor { chain ->
            seen += "header"
            chain.proceed(chain.request().newBuilder().header("x-test", "1").build())
        }
        val second = Interceptor { chain ->
            seen += "second:" + chain.request().header("x-test")
            chain.proceed(chain.request())
        }
        val interceptors = ProviderFactory(nf.b_2.a(header), nf.b_2.a(second))
        val httpClient = nf.a_2.c(LazyFactory(interceptors))
        val apiClient = nf.a_2.c(ModuleFactory(httpClient, 4))
        val chat = nf.a_2.c(ProviderFactory(apiClient, 4)).get() as ChatClient

        val created = chat.CreateConversation().executeBlocking(CreateConversationRequest(title = "Graph"))
        val listed = chat.ListConversations().executeBlocking(ListConversationsRequest(page_size = 5))
        // The listing must hold exactly the conversation created just before, matched by id.
        assertEquals(listOf(created.conversation_id), listed.conversations.map { it.conversation_id })
        // Two calls each passing through both interceptors give four entries, "header" first each
        // time.
        assertEquals(listOf("header", "second:1", "header", "second:1"), seen)
    }

    @Test(expected = IllegalStateException::class)
    fun gRpcClientNeedsTheBackEndUrl() {
        // With the property gone, get() is expected to throw IllegalStateException.
        System.clearProperty(ModuleFactory.BACKEND_URL)
        ModuleFactory(nf.b_2.a(okhttp3.OkHttpClient()), 4).get()
    }
}
