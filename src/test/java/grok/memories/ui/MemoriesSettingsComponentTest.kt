package grok.memories.ui

import backend.ChatBackend
import backend.GrpcStandInServer
import com.squareup.wire.GrpcClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ai.x.grom.GrokApplication
import app.config2.UserComponentProvider
import app.identity.ConfigHolder
import pellevo.ChatClient
import pellevo.EditMemoryV2Request
import testing.loadedCredentials

// Under Robolectric: OkHttp then finds the Conscrypt provider that Robolectric installs inside the sandbox, where it works.
@RunWith(RobolectricTestRunner::class)
class MemoriesSettingsComponentTest {
    private val server = GrpcStandInServer()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private lateinit var chat: ChatClient

    @Before
    fun setUp() {
        val backend = ChatBackend(server)
        backend.baseUrl = server.start()
        val http = OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build()
        chat = GrpcClient.Builder().client(http).baseUrl(System.getProperty("grom.backend.url")).build().create(ChatClient::class)
        chat.EditMemoryV2().executeBlocking(EditMemoryV2Request(content = "Likes tea"))
        chat.EditMemoryV2().executeBlocking(EditMemoryV2Request(content = "Lives in Oslo"))
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.close()
    }

    private fun MemoriesSettingsComponent.awaitList(predicate: (List<MemoryItem>) -> Boolean): List<MemoryItem> =
        runBlocking {
            withTimeout(5000) {
                (state.first { s -> (s.memoriesState as? Data)?.memories?.let(predicate) == true }.memoriesState as Data).memories
            }
        }

    @Test
    fun listEditDeleteOneAndDeleteAll() {
        // The screen as the signed-in user's graph builds it.
        val graph = (RuntimeEnvironment.getApplication() as GrokApplication).appComponent()
        loadedCredentials()
        val users = graph.activeConversationProvider.get() as UserComponentProvider
        val component = users.getOrCreateComponent(ConfigHolder("u1")).memoriesSettingsFactory.create(scope) {}
        val listed = component.awaitList { it.size == 2 }
        assertEquals(listOf("Likes tea", "Lives in Oslo"), listed.map { it.content })

        component.onMemoryClick(listed[0])
        component.onEditClick()
        component.onEditConfirm("Likes green tea")
        component.awaitList { it.any { m -> m.content == "Likes green tea" } }
        assertEquals(Hidden, component.state.value.editSheetState)

        component.onMemoryClick(listed[1])
        component.onDeleteClick()
        component.onDeleteConfirm()
        assertEquals(listOf("Likes green tea"), component.awaitList { it.size == 1 }.map { it.content })

        component.onDeleteAllClick()
        component.onDeleteConfirm()
        component.awaitList { it.isEmpty() }
        component.reload()
        component.awaitList { it.isEmpty() }
    }

    @Test
    fun blankEditIsNotSaved() {
        val component = MemoriesSettingsComponent(chat, scope, Dispatchers.IO) {}
        val listed = component.awaitList { it.size == 2 }
        component.onMemoryClick(listed[0])
        component.onEditClick()
        component.onEditConfirm("   ")
        assertEquals(Visible(listed[0]), component.state.value.editSheetState)
    }
}
