package app.dorvotra

import app.chat4.MessageUpdate
import app.core2.ClientProvider
import app.core2.collectGrpcStream
import com.squareup.wire.GrpcStreamingCall
import com.squareup.wire.Message
import pellevo.ChatClient
import app.feedback.FeedbackReporter
import auth.AuthInitUseCase
import com.google.android.gms.internal.measurement.n2_2
import kotlin.coroutines.CoroutineContext
import app.chat4.ResponseHandlerLambda
import app.post.ResponseCallback
import kotlinx.coroutines.coroutineScope
import pellevo.AddResponseRequest
import pellevo.AddResponseResponse
import pellevo.CreateConversationAndRespondRequest
import pellevo.ListResponsesRequest
import result.Failure
import result.Result2
import result.Success

/** Loads shared conversations and copies them into the user's own (see [CloneConversation]). */
class ConversationRepository(
    internal val clientFactory: ClientProvider,
    internal val authInit: AuthInitUseCase?,
    internal val analytics: FeedbackReporter,
    val dispatcher: CoroutineContext,
    /** The user's model choice; a new conversation is asked with the chosen model. */
    internal val models: app.grok.models.ModelRepository? = null,
) {
    /** The conversation behind [shareLinkId], its turns paired (with their files and cards) as [listResponses] pairs them. */
    suspend fun getPublicDorvoTra(shareLinkId: String): Result2<SharedConversation> {
        val result = n2_2.A0(clientFactory.client(), authInit, analytics, "get_share_link") {
            it.GetShareLinkCall(shareLinkId)
        }
        return when (result) {
            is Failure -> result
            is Success -> {
                val response = result.value
                val conversationId = response.conversation?.conversation_id ?: shareLinkId
                Success(
                    SharedConversation(
                        conversationId = conversationId,
                        messages = app.chat3.ChatHelpers.buildConversationCards(json.JsonSettings, conversationId, response.conversation, response.responses, true, true, true, true, true, true),
                    ),
                )
            }
        }
    }

    /**
     * Sends the prompt in [addResponse]'s model response (its text and attachment ids) and streams
     * the answer: a turn after [previousResponseId] in [conversationId], else in the chat's open
     * conversation (a resend or a retry names none), else a new conversation. Each chunk, or the
     * failure that ends the stream, goes to [onMetadata];
     * [onFinish] is told once the stream has ended. A new conversation asks for image generation
     * when [forceImageGeneration] is set, and for the model chosen in [models].
     */
    suspend fun streamResponse(
        conversationId: String?,
        addResponse: AddResponseResponse,
        previousResponseId: String?,
        forceImageGeneration: Boolean,
        isIncognito: Boolean,
        disableSearch: Boolean,
        isDeepSearch: Boolean,
        onMetadata: ResponseCallback,
        onFinish: ResponseHandlerLambda,
    ) {
        val prompt = addResponse.model_response
        val conversationId = conversationId ?: onMetadata.controller.state.value.conversationId?.id
        try { coroutineScope {
            if (conversationId == null) {
                val request = CreateConversationAndRespondRequest(
                    message = prompt?.message.orEmpty(),
                    modelName = models?.selectedModelName().orEmpty(),
                    enableImageGeneration = forceImageGeneration,
                )
                collectGrpcStream(analytics, "create_conversation_and_respond", authInit, { (it as ChatClient).CreateConversationAndRespond() as GrpcStreamingCall<Message<*, *>, *> },
                    clientFactory.client(), this, request, app.chat4.ChatFlowCollector(this, onMetadata.controller, 0))
            } else {
                val request = AddResponseRequest(
                    conversation_id = conversationId,
                    message = prompt?.message.orEmpty(),
                    parent_response_id = previousResponseId,
                    file_attachments = prompt?.attachment_ids.orEmpty(),
                )
                collectGrpcStream(analytics, "add_response", authInit, { (it as ChatClient).AddResponse() as GrpcStreamingCall<Message<*, *>, *> },
                    clientFactory.client(), this, request, app.chat4.ChatFlowCollector(this, onMetadata.controller, 0))
            }
        } } catch (e: Exception) {
            // A stop stays a stop; any other failure (one in handling a chunk too) ends the send as a failure.
            if (e is kotlinx.coroutines.CancellationException) throw e
            onMetadata.onResult(Failure(e.message ?: "", e))
        }
        onFinish(false)
    }

    /** The turns of [conversationId] as the history builder pairs them (every card kind shown), oldest first. */
    suspend fun listResponses(conversationId: String): Result2<List<MessageUpdate>> {
        val result = n2_2.A0(clientFactory.client(), authInit, analytics, "list_responses") {
            it.ListResponses().execute(ListResponsesRequest(conversation_id = conversationId))
        }
        return when (result) {
            is Failure -> result
            is Success -> Success(app.chat3.ChatHelpers.buildConversationCards(json.JsonSettings, conversationId, null, result.value.responses, true, true, true, true, true, true))
        }
    }
}
