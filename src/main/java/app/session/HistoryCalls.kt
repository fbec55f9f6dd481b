package app.session

import auth.EntitySpan
import conversation.ConversationId
import pellevo.ChatClient
import pellevo.SoftDeleteConversationRequest
import pellevo.UpdateConversationRequest
import result.Failure
import result.Result2
import result.Success

/*
 * The history list's changes to one conversation, sent on the chat client. A gRPC or I/O error
 * comes back as a Failure; anything else is thrown.
 */

/** Deletes conversation [id] (a soft delete: it can be restored from the recently deleted ones) for the user signed in with [auth]. */
@Suppress("UNUSED_PARAMETER")
suspend fun ChatClient.updateSelection(auth: EntitySpan, id: ConversationId): Result2<Unit> =
    historyCall { SoftDeleteConversation().execute(SoftDeleteConversationRequest(conversation_id = id.value)) }

/** Pins ([pinned]) or unpins conversation [id]. */
suspend fun ChatClient.setStarred(id: ConversationId, pinned: Boolean): Result2<Unit> =
    historyCall { UpdateConversation().execute(UpdateConversationRequest(conversation_id = id.value, starred = pinned)) }

/** Renames conversation [id] to [title]. */
suspend fun ChatClient.updateTitle(id: ConversationId, title: String): Result2<Unit> =
    historyCall { UpdateConversation().execute(UpdateConversationRequest(conversation_id = id.value, title = title)) }

private suspend fun historyCall(call: suspend () -> Any?): Result2<Unit> =
    try {
        call()
        Success(Unit)
    } catch (e: com.squareup.wire.GrpcException) {
        Failure("GROK gRPC error: ${e.message}", e)
    } catch (e: java.io.IOException) {
        Failure("GROK gRPC error: ${e.message}", e)
    }
