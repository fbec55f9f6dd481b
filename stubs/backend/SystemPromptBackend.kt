// Stand-in for the system-prompt back end (service melbedor.SystemPromptRepository): keeps the user's system prompts in memory.
package backend

import com.squareup.wire.ProtoAdapter
import java.util.concurrent.atomic.AtomicLong
import melbedor.Content
import melbedor.CreateSystemPromptRequest
import melbedor.DeleteSystemPromptRequest
import melbedor.GetSystemPromptRequest
import melbedor.ListSystemPromptsRequest
import melbedor.ListSystemPromptsResponse
import melbedor.SystemPrompt
import melbedor.UpdateSystemPromptRequest

/** System prompts as sent: created, read, renamed or rewritten, listed newest first, deleted. */
class SystemPromptBackend(server: GrpcRoutes) {
    private val ids = AtomicLong()
    private val prompts = LinkedHashMap<String, SystemPrompt>()

    init {
        fun <Req : Any, Res : Any> rpc(name: String, req: ProtoAdapter<Req>, res: ProtoAdapter<Res>, handler: (Req) -> Res) =
            server.unary("/melbedor.SystemPromptRepository/$name", req, res) { synchronized(this) { handler(it) } }

        rpc("CreateSystemPrompt", CreateSystemPromptRequest.ADAPTER, SystemPrompt.ADAPTER) { request ->
            SystemPrompt(
                system_prompt_id = "prompt-${ids.incrementAndGet()}",
                name = request.name,
                content = request.content.map { Content(text = it.text) },
            ).also { prompts[it.system_prompt_id] = it }
        }
        rpc("GetSystemPrompt", GetSystemPromptRequest.ADAPTER, SystemPrompt.ADAPTER) { find(it.system_prompt_id) }
        rpc("UpdateSystemPrompt", UpdateSystemPromptRequest.ADAPTER, SystemPrompt.ADAPTER) { request ->
            val old = find(request.system_prompt_id)
            old.copy(name = request.name ?: old.name, content = request.content.ifEmpty { old.content })
                .also { prompts[it.system_prompt_id] = it }
        }
        rpc("ListSystemPrompts", ListSystemPromptsRequest.ADAPTER, ListSystemPromptsResponse.ADAPTER) { request ->
            val newestFirst = prompts.values.reversed()
            ListSystemPromptsResponse(assets = if (request.pageSize > 0) newestFirst.take(request.pageSize) else newestFirst)
        }
        rpc("DeleteSystemPrompt", DeleteSystemPromptRequest.ADAPTER, ProtoAdapter.EMPTY) {
            prompts.remove(it.system_prompt_id) ?: notFound(it.system_prompt_id)
            Unit
        }
    }

    private fun find(id: String) = prompts[id] ?: notFound(id)

    private fun notFound(id: String): Nothing = throw GrpcStatusException(GrpcStatusException.NOT_FOUND, "system prompt $id not found")
}
