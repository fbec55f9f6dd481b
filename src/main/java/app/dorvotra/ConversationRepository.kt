package app.dorvotra

import app.chat4.AnimatedContentState
import app.chat4.MessageUpdate
import app.chat4.PreviewMessage
import app.core2.ClientProvider
import app.feedback.FeedbackReporter
import auth.AuthInitUseCase
import com.google.android.gms.internal.measurement.n2_2
import kotlin.coroutines.CoroutineContext
import pellevo.Response
import result.Failure
import result.Result2
import result.Success

/** Loads shared conversations and copies them into the user's own (see [CloneConversation]). */
class ConversationRepository(
    internal val clientFactory: ClientProvider,
    internal val authInit: AuthInitUseCase?,
    internal val analytics: FeedbackReporter,
    val dispatcher: CoroutineContext,
) {
    /** The conversation behind [shareLinkId], with each prompt paired with the answer to it. */
    suspend fun getPublicDorvoTra(shareLinkId: String): Result2<SharedConversation> {
        val result = n2_2.A0(clientFactory.client(), authInit, analytics, "get_share_link") {
            it.GetShareLinkCall(shareLinkId)
        }
        return when (result) {
            is Failure -> result
            is Success -> {
                val response = result.value
                Success(
                    SharedConversation(
                        conversationId = response.conversation?.conversation_id ?: shareLinkId,
                        messages = toMessages(response.responses),
                    ),
                )
            }
        }
    }

    private fun toMessages(responses: List<Response>): List<MessageUpdate> {
        val messages = ArrayList<MessageUpdate>()
        for (response in responses) {
            if (response.sender == "human") {
                messages.add(
                    MessageUpdate(
                        id = response.response_id,
                        preview = PreviewMessage(
                            responseId = response.response_id,
                            parentResponseId = response.parent_response_id.ifEmpty { null },
                            message = response.message,
                        ),
                    ),
                )
            } else {
                // An answer completes the prompt it replies to; one without a prompt is dropped.
                val index = messages.indexOfLast { it.preview.responseId == response.parent_response_id }
                if (index >= 0) {
                    messages[index] = messages[index].copy(
                        content = AnimatedContentState(
                            id = response.response_id,
                            text = response.message,
                            parentResponseId = response.parent_response_id,
                        ),
                    )
                }
            }
        }
        return messages
    }
}
