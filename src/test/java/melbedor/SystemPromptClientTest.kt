package melbedor

import backend.GrpcStandInServer
import backend.SystemPromptBackend
import com.squareup.wire.GrpcClient
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class SystemPromptClientTest {
    private val server = GrpcStandInServer()

    @After
    fun tearDown() = server.close()

    @Test
    fun promptsAreCreatedUpdatedAndListedNewestFirst() {
        // The back end is built on the server before the server starts, and the instance is not
        // kept because the test reaches it only over gRPC.
        SystemPromptBackend(server)
        val url = server.start()
        val http = OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build()
        val prompts: SystemPromptRepositoryClient = GrpcClient.Builder().client(http).baseUrl(url).build().create(SystemPromptRepositoryClient::class)

        val first = prompts.CreateSystemPrompt().executeBlocking(CreateSystemPromptRequest("Custom", listOf(ContentRequest("be brief"))))
        val second = prompts.CreateSystemPrompt().executeBlocking(CreateSystemPromptRequest("Other", listOf(ContentRequest("be kind"))))
        // The update sends only the ID and the new content; the name "Custom" is expected to
        // survive it.
        prompts.UpdateSystemPrompt().executeBlocking(UpdateSystemPromptRequest(system_prompt_id = first.system_prompt_id, content = listOf(Content("be terse"))))

        // A page size of 1 returns just the newest prompt, which is the second one created.
        val newest = prompts.ListSystemPrompts().executeBlocking(ListSystemPromptsRequest(pageSize = 1))
        assertEquals(listOf(second.system_prompt_id), newest.assets.map { it.system_prompt_id })
        val updated = prompts.GetSystemPrompt().executeBlocking(GetSystemPromptRequest(first.system_prompt_id))
        assertEquals("Custom", updated.name)
        assertEquals("be terse", updated.content.single().text)
    }
}
