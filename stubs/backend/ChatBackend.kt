// Stand-in for the chat back end (service pellevo.Chat): keeps conversations, responses, share links, memories and files in memory.
package backend

import com.squareup.wire.ProtoAdapter
import java.time.Instant
import java.util.concurrent.atomic.AtomicLong
import pellevo.AddModelResponseRequest
import pellevo.AddResponseRequest
import pellevo.AddResponseResponse
import pellevo.AddUserResponseRequest
import pellevo.CloneConversationRequest
import pellevo.CloneConversationResponse
import pellevo.Conversation
import pellevo.CreateConversationAndRespondRequest
import pellevo.CreateConversationAndRespondResponseChunk
import pellevo.CreateConversationRequest
import pellevo.DeleteAllMemoriesV2Request
import pellevo.DeleteAllMemoriesV2Response
import pellevo.DeleteConversationRequest
import pellevo.DeleteShareLinkRequest
import pellevo.DeleteSingleMemoryV2Request
import pellevo.EditMemoryV2Request
import pellevo.EditMemoryV2Response
import pellevo.FetchMemoriesV2Request
import pellevo.FetchMemoriesV2Response
import pellevo.FileMetadata
import pellevo.GenerateTitleRequest
import pellevo.GenerateTitleResponse
import pellevo.GetConversationExistsRequest
import pellevo.GetConversationExistsResponse
import pellevo.GetConversationRequest
import pellevo.GetConversationResponse
import pellevo.GetConversationsRequest
import pellevo.GetConversationsResponse
import pellevo.GetConversationStartersResponse
import pellevo.GetFileMetadataRequest
import pellevo.GetShareLinkRequest
import pellevo.GetShareLinkResponse
import pellevo.GetSuggestionsRequest
import pellevo.GetSuggestionsResponse
import pellevo.ListConversationsRequest
import pellevo.ListConversationsResponse
import pellevo.ListResponseNodesRequest
import pellevo.ListResponseNodesResponse
import pellevo.ListResponsesRequest
import pellevo.ListResponsesResponse
import pellevo.ListShareLinkSummariesResponse
import pellevo.ListShareLinksRequest
import pellevo.ListShareLinksResponse
import pellevo.ListSoftDeletedConversationsRequest
import pellevo.ListSoftDeletedConversationsResponse
import pellevo.LoadResponsesRequest
import pellevo.LoadResponsesResponse
import pellevo.ReconnectResponseRequest
import pellevo.ReconnectResponseResponse
import pellevo.StreamSuggestionsRequest
import pellevo.StreamSuggestionsResponse
import pellevo.SuggestionType
import pellevo.Response
import pellevo.ResponseNode
import pellevo.RestoreSoftDeletedConversationRequest
import pellevo.ShareConversationRequest
import pellevo.ShareConversationResponse
import pellevo.ShareLink
import pellevo.ShareLinkSummary
import pellevo.SoftDeleteAllConversationsRequest
import pellevo.SoftDeleteConversationRequest
import pellevo.StopInflightResponseRequest
import pellevo.Suggestion
import pellevo.StreamingImageGenerationResponse
import pellevo.UpdateConversationRequest
import pellevo.UploadFileRequest
import pellevo.UserMemoryV2

/**
 * The chat service, registered on a gRPC server's [GrpcRoutes]. Everything it answers comes from what it was sent:
 * conversations and their responses, share links, memories and uploaded files. It has no model:
 * a model turn repeats the user's message back, streamed word by word.
 */
class ChatBackend(private val server: GrpcRoutes) {
    private val ids = AtomicLong()
    private val conversations = LinkedHashMap<String, Conversation>()
    private val softDeleted = LinkedHashMap<String, Conversation>()
    private val responses = LinkedHashMap<String, MutableList<Response>>()
    private val shareLinks = LinkedHashMap<String, ShareLink>()
    private val memories = LinkedHashMap<Long, UserMemoryV2>()
    private val files = LinkedHashMap<String, Pair<FileMetadata, okio.ByteString>>()

    init {
        register()
        registerSuggestions()
    }

    /** Base URL the server listens on; it names uploaded files (`<baseUrl>files/<id>`). */
    @Volatile
    var baseUrl: String = ""

    /** The model each new conversation was asked for, in order. */
    val modelNames = ArrayList<String>()

    /** Words that get an image generation prompt moderated (compared without case). */
    val blockedImageWords: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /**
     * Streams an image generation for [prompt] (a request with image generation on): half done,
     * then the image at `<baseUrl>images/<id>.png`, or a refusal when a word of the prompt is blocked.
     */
    private fun generateImage(prompt: String, emit: (AddResponseResponse) -> Unit) {
        val id = newId("image")
        val responseId = newId("response")
        if (prompt.split(' ').any { word -> blockedImageWords.any { it.equals(word, ignoreCase = true) } }) {
            emit(AddResponseResponse(response_id = responseId, streaming_image_generation_response = StreamingImageGenerationResponse(image_id = id, moderated = true)))
            return
        }
        emit(AddResponseResponse(response_id = responseId, streaming_image_generation_response = StreamingImageGenerationResponse(image_id = id, progress = 50)))
        emit(AddResponseResponse(response_id = responseId, streaming_image_generation_response = StreamingImageGenerationResponse(image_id = id, image_url = "${baseUrl}images/$id.png", progress = 100)))
    }

    /** The bytes of an uploaded file, by its metadata id. */
    @Synchronized
    fun fileContent(fileMetadataId: String): okio.ByteString? = files[fileMetadataId]?.second

    private fun newId(prefix: String) = "$prefix-${ids.incrementAndGet()}"

    private fun notFound(what: String, id: String): Nothing = throw GrpcStatusException(GrpcStatusException.NOT_FOUND, "$what $id not found")

    private fun <Req : Any, Res : Any> rpc(name: String, req: ProtoAdapter<Req>, res: ProtoAdapter<Res>, handler: (Req) -> Res) =
        server.unary("/pellevo.Chat/$name", req, res) { synchronized(this) { handler(it) } }

    private fun conversation(id: String) = conversations[id] ?: notFound("conversation", id)

    private fun touch(id: String) {
        conversations[id]?.let { conversations[id] = it.copy(modify_time = Instant.now()) }
    }

    private fun addResponse(conversationId: String, message: String, sender: String, parent: String?, files: List<String> = emptyList()): Response {
        conversation(conversationId)
        val list = responses.getOrPut(conversationId) { mutableListOf() }
        val response = Response(
            response_id = newId("response"),
            message = message,
            sender = sender,
            create_time = Instant.now(),
            parent_response_id = parent ?: list.lastOrNull()?.response_id ?: "",
            file_attachments = files,
        )
        list += response
        touch(conversationId)
        return response
    }

    /**
     * Keeps the user's turn, then streams the model's turn (the message repeated) as tokens. An empty message whose
     * parent is a user's turn regenerates: that turn is answered again, with no new user's turn.
     */
    private fun respond(request: AddResponseRequest, emit: (AddResponseResponse) -> Unit) {
        val (user, model, regenerated) = synchronized(this) {
            val asked = request.parent_response_id?.takeIf { request.message.isEmpty() }
                ?.let { id -> responses[request.conversation_id]?.firstOrNull { it.response_id == id && it.sender == "human" } }
            val user = asked ?: addResponse(request.conversation_id, request.message, "human", request.parent_response_id, request.file_attachments)
            Triple(user, addResponse(request.conversation_id, user.message, "assistant", user.response_id), asked != null)
        }
        if (!regenerated) emit(AddResponseResponse(user_response = user, response_id = user.response_id))
        for (word in model.message.split(Regex("(?<=\\s)"))) {
            if (word.isNotEmpty()) emit(AddResponseResponse(token = word, response_id = model.response_id, message_tag = "final"))
        }
        emit(AddResponseResponse(model_response = model, response_id = model.response_id))
    }

    private fun findResponse(responseId: String): Response =
        responses.values.asSequence().flatten().firstOrNull { it.response_id == responseId } ?: notFound("response", responseId)

    private fun listPage(all: List<Conversation>, pageSize: Int, token: String?): Pair<List<Conversation>, String?> {
        val start = token?.toIntOrNull() ?: 0
        val size = if (pageSize > 0) pageSize else all.size
        val page = all.drop(start).take(size)
        return page to (if (start + size < all.size) (start + size).toString() else null)
    }

    /**
     * SuggestionService's StreamSuggestions: conversation titles starting with the query as quick
     * answers, then the user's earlier prompts starting with it as completions, one a response,
     * each kind up to the count the request accepts. An empty query is refused.
     */
    private fun registerSuggestions() {
        server.streaming("/pellevo.SuggestionService/StreamSuggestions", StreamSuggestionsRequest.ADAPTER, StreamSuggestionsResponse.ADAPTER) { request, emit ->
            if (request.query.isEmpty()) throw GrpcStatusException(GrpcStatusException.INVALID_ARGUMENT, "empty query")
            fun accepted(type: SuggestionType) = request.accepted_types.filter { it.type == type }.sumOf { it.max_items }
            val (titles, prompts) = synchronized(this) {
                conversations.values.map { it.title } to responses.values.flatten().filter { it.sender == "human" }.map { it.message }
            }
            titles.filter { it.startsWith(request.query, ignoreCase = true) }.distinct()
                .take(accepted(SuggestionType.SUGGESTION_TYPE_QUICK_ANSWER))
                .forEach { emit(StreamSuggestionsResponse(quick_answer = Suggestion(text = it, type = "quick_answer"))) }
            prompts.filter { it.startsWith(request.query, ignoreCase = true) }.distinct()
                .take(accepted(SuggestionType.SUGGESTION_TYPE_GROK_COMPLETION))
                .forEach { emit(StreamSuggestionsResponse(grok_completion = Suggestion(text = it, type = "grok_completion"))) }
        }
    }

    private fun register() {
        val unit = ProtoAdapter.EMPTY
        rpc("CreateConversation", CreateConversationRequest.ADAPTER, Conversation.ADAPTER) {
            val now = Instant.now()
            Conversation(conversation_id = newId("conversation"), title = it.title, create_time = now, modify_time = now)
                .also { c -> conversations[c.conversation_id] = c }
        }
        rpc("GetConversation", GetConversationRequest.ADAPTER, Conversation.ADAPTER) { conversation(it.conversation_id) }
        rpc("GetConversation_V2", GetConversationRequest.ADAPTER, GetConversationResponse.ADAPTER) {
            GetConversationResponse(conversation = conversation(it.conversation_id))
        }
        rpc("GetConversationExists", GetConversationExistsRequest.ADAPTER, GetConversationExistsResponse.ADAPTER) {
            GetConversationExistsResponse(exists = it.conversation_id in conversations)
        }
        rpc("GetConversations", GetConversationsRequest.ADAPTER, GetConversationsResponse.ADAPTER) {
            GetConversationsResponse(conversations = it.conversation_ids.mapNotNull(conversations::get))
        }
        // The starters are the opening prompts of the newest conversations, each once, up to four.
        rpc("GetConversationStarters", unit, GetConversationStartersResponse.ADAPTER) {
            val openings = conversations.values.sortedByDescending { it.modify_time }
                .mapNotNull { c -> responses[c.conversation_id]?.firstOrNull { r -> r.sender == "human" }?.message }
            GetConversationStartersResponse(starters = openings.filter { m -> m.isNotBlank() }.distinct().take(4))
        }
        rpc("ListConversations", ListConversationsRequest.ADAPTER, ListConversationsResponse.ADAPTER) { request ->
            val all = conversations.values
                .filter { request.starred == null || it.starred == request.starred }
                .sortedByDescending { it.modify_time }
            val (page, next) = listPage(all, request.page_size, request.page_token)
            ListConversationsResponse(conversations = page, next_page_token = next)
        }
        rpc("UpdateConversation", UpdateConversationRequest.ADAPTER, Conversation.ADAPTER) {
            val old = conversation(it.conversation_id)
            old.copy(title = it.title ?: old.title, starred = it.starred ?: old.starred, modify_time = Instant.now())
                .also { c -> conversations[c.conversation_id] = c }
        }
        rpc("DeleteConversation", DeleteConversationRequest.ADAPTER, unit) {
            conversations.remove(it.conversation_id) ?: softDeleted.remove(it.conversation_id) ?: notFound("conversation", it.conversation_id)
            responses.remove(it.conversation_id)
        }
        rpc("SoftDeleteConversation", SoftDeleteConversationRequest.ADAPTER, unit) {
            softDeleted[it.conversation_id] = conversations.remove(it.conversation_id) ?: notFound("conversation", it.conversation_id)
        }
        rpc("SoftDeleteAllConversations", SoftDeleteAllConversationsRequest.ADAPTER, unit) {
            softDeleted.putAll(conversations)
            conversations.clear()
        }
        rpc("ListSoftDeletedConversations", ListSoftDeletedConversationsRequest.ADAPTER, ListSoftDeletedConversationsResponse.ADAPTER) {
            val (page, next) = listPage(softDeleted.values.toList(), it.page_size, it.page_token)
            ListSoftDeletedConversationsResponse(conversations = page, next_page_token = next)
        }
        rpc("RestoreSoftDeletedConversation", RestoreSoftDeletedConversationRequest.ADAPTER, unit) {
            conversations[it.conversation_id] = softDeleted.remove(it.conversation_id) ?: notFound("deleted conversation", it.conversation_id)
        }
        rpc("AddUserResponse", AddUserResponseRequest.ADAPTER, Response.ADAPTER) {
            addResponse(it.conversation_id, it.message, "human", it.parent_response_id.ifEmpty { null })
        }
        rpc("AddModelResponse", AddModelResponseRequest.ADAPTER, Response.ADAPTER) {
            addResponse(it.conversation_id, it.message, "assistant", it.parent_response_id)
        }
        server.streaming("/pellevo.Chat/AddResponse", AddResponseRequest.ADAPTER, AddResponseResponse.ADAPTER, ::respond)
        server.streaming(
            "/pellevo.Chat/CreateConversationAndRespond",
            CreateConversationAndRespondRequest.ADAPTER,
            CreateConversationAndRespondResponseChunk.ADAPTER,
        ) { request, emit ->
            val conversation = synchronized(this) {
                modelNames += request.modelName
                val now = Instant.now()
                Conversation(conversation_id = newId("conversation"), title = request.message.take(40), create_time = now, modify_time = now)
                    .also { conversations[it.conversation_id] = it }
            }
            emit(CreateConversationAndRespondResponseChunk(conversation = conversation))
            if (request.enableImageGeneration) {
                generateImage(request.message) { emit(CreateConversationAndRespondResponseChunk(response = it)) }
                return@streaming
            }
            respond(AddResponseRequest(conversation_id = conversation.conversation_id, message = request.message)) {
                emit(CreateConversationAndRespondResponseChunk(response = it))
            }
        }
        server.streaming("/pellevo.Chat/ReconnectResponse", ReconnectResponseRequest.ADAPTER, AddResponseResponse.ADAPTER) { request, emit ->
            val response = synchronized(this) { findResponse(request.response_id) }
            emit(AddResponseResponse(model_response = response, response_id = response.response_id))
        }
        server.streaming("/pellevo.Chat/ReconnectResponseV2", ReconnectResponseRequest.ADAPTER, ReconnectResponseResponse.ADAPTER) { request, emit ->
            val response = synchronized(this) { findResponse(request.response_id) }
            emit(ReconnectResponseResponse(response = AddResponseResponse(model_response = response, response_id = response.response_id)))
        }
        rpc("StopInflightResponse", StopInflightResponseRequest.ADAPTER, unit) { findResponse(it.response_id); Unit }
        rpc("ListResponses", ListResponsesRequest.ADAPTER, ListResponsesResponse.ADAPTER) {
            conversation(it.conversation_id)
            ListResponsesResponse(responses = responses[it.conversation_id].orEmpty())
        }
        rpc("LoadResponses", LoadResponsesRequest.ADAPTER, LoadResponsesResponse.ADAPTER) { request ->
            val all = responses[request.conversation_id].orEmpty()
            LoadResponsesResponse(responses = all.filter { request.response_ids.isEmpty() || it.response_id in request.response_ids })
        }
        rpc("ListResponseNodes", ListResponseNodesRequest.ADAPTER, ListResponseNodesResponse.ADAPTER) { request ->
            conversation(request.conversation_id)
            ListResponseNodesResponse(
                response_nodes = responses[request.conversation_id].orEmpty()
                    .map { ResponseNode(response_id = it.response_id, parent_response_id = it.parent_response_id, sender = it.sender) },
            )
        }
        rpc("GenerateTitle", GenerateTitleRequest.ADAPTER, GenerateTitleResponse.ADAPTER) { request ->
            val first = responses[request.conversation_id].orEmpty().firstOrNull { it.sender == "human" }
                ?: notFound("user message in conversation", request.conversation_id)
            val title = first.message.trim().take(40)
            conversations[request.conversation_id] = conversation(request.conversation_id).copy(title = title)
            GenerateTitleResponse(new_title = title)
        }
        rpc("GetSuggestions", GetSuggestionsRequest.ADAPTER, GetSuggestionsResponse.ADAPTER) { request ->
            val titles = conversations.values.map { it.title }.filter { it.contains(request.query, ignoreCase = true) }
            GetSuggestionsResponse(
                query = request.query,
                suggestions = titles.take(if (request.count > 0) request.count else titles.size).map { Suggestion(text = it, type = "conversation") },
            )
        }
        rpc("ShareConversation", ShareConversationRequest.ADAPTER, ShareConversationResponse.ADAPTER) {
            conversation(it.conversation_id)
            val link = ShareLink(share_link_id = newId("share"), conversation_id = it.conversation_id)
            shareLinks[link.share_link_id] = link
            ShareConversationResponse(share_link_id = link.share_link_id)
        }
        val getShareLink: (GetShareLinkRequest) -> GetShareLinkResponse = {
            val link = shareLinks[it.share_link_id] ?: notFound("share link", it.share_link_id)
            GetShareLinkResponse(conversation = conversation(link.conversation_id), responses = responses[link.conversation_id].orEmpty())
        }
        rpc("GetShareLink", GetShareLinkRequest.ADAPTER, GetShareLinkResponse.ADAPTER, getShareLink)
        rpc("GetShareLinkAndIncrementViewCount", GetShareLinkRequest.ADAPTER, GetShareLinkResponse.ADAPTER, getShareLink)
        rpc("ListShareLinks", ListShareLinksRequest.ADAPTER, ListShareLinksResponse.ADAPTER) {
            ListShareLinksResponse(share_links = shareLinks.values.toList())
        }
        rpc("ListShareLinkSummaries", ListShareLinksRequest.ADAPTER, ListShareLinkSummariesResponse.ADAPTER) {
            ListShareLinkSummariesResponse(
                share_links = shareLinks.values.map { link ->
                    val c = conversations[link.conversation_id]
                    ShareLinkSummary(share_link_id = link.share_link_id, conversation_id = link.conversation_id, conversation_title = c?.title ?: "", create_time = c?.create_time)
                },
            )
        }
        rpc("DeleteShareLink", DeleteShareLinkRequest.ADAPTER, unit) {
            shareLinks.remove(it.share_link_id) ?: notFound("share link", it.share_link_id)
            Unit
        }
        rpc("CloneConversation", CloneConversationRequest.ADAPTER, CloneConversationResponse.ADAPTER) {
            val shared = getShareLink(GetShareLinkRequest(share_link_id = it.share_link_id))
            val now = Instant.now()
            val copy = shared.conversation!!.copy(conversation_id = newId("conversation"), create_time = now, modify_time = now)
            conversations[copy.conversation_id] = copy
            responses[copy.conversation_id] = shared.responses.toMutableList()
            CloneConversationResponse(conversation = copy, responses = shared.responses)
        }
        rpc("EditMemoryV2", EditMemoryV2Request.ADAPTER, EditMemoryV2Response.ADAPTER) {
            val id = if (it.id != 0L) it.id else ids.incrementAndGet()
            EditMemoryV2Response(memory = UserMemoryV2(id = id, content = it.content).also { m -> memories[id] = m })
        }
        rpc("FetchMemoriesV2", FetchMemoriesV2Request.ADAPTER, FetchMemoriesV2Response.ADAPTER) {
            FetchMemoriesV2Response(memories = memories.values.toList())
        }
        for (name in listOf("DeleteSingleMemoryV2", "SoftDeleteSingleMemoryV2")) {
            rpc(name, DeleteSingleMemoryV2Request.ADAPTER, unit) {
                memories.remove(it.id) ?: notFound("memory", it.id.toString())
                Unit
            }
        }
        for (name in listOf("DeleteAllMemoriesV2", "SoftDeleteAllMemoriesV2")) {
            rpc(name, DeleteAllMemoriesV2Request.ADAPTER, DeleteAllMemoriesV2Response.ADAPTER) {
                val count = memories.size
                memories.clear()
                DeleteAllMemoriesV2Response(num_deleted = count)
            }
        }
        rpc("UploadFile", UploadFileRequest.ADAPTER, FileMetadata.ADAPTER) {
            val id = newId("file")
            FileMetadata(
                file_metadata_id = id,
                file_mime_type = it.content_type,
                file_name = it.file_name,
                file_uri = "${baseUrl}files/$id",
                create_time = Instant.now(),
                file_source = it.source,
            ).also { m -> files[id] = m to it.file_content }
        }
        rpc("GetFileMetadata", GetFileMetadataRequest.ADAPTER, FileMetadata.ADAPTER) {
            files[it.file_metadata_id]?.first ?: notFound("file", it.file_metadata_id)
        }
    }
}
