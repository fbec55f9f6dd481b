package app.chat4

import chat.QueryMetaData
import conversation.adapter.ResponseParser
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.toKotlinInstant
import pellevo.AddResponseResponse
import pellevo.Response

/*
 * How each streamed chunk of a response changes the chat row it belongs to (the row's answer,
 * [MessageUpdate.content]), as [ChatResponseHandler] applies them. The answer's search results,
 * posts, cards and memory notes come from what the chunks gathered so far ([QueryMetaData]); a
 * new answer takes its reveal animation and aspect ratio from the handler's image updater.
 */

/** The final model response: the answer takes its text, thinking trace, times and steps. */
@OptIn(ExperimentalTime::class)
fun MessageUpdate.withModelResponse(
    addResponse: AddResponseResponse,
    update: Response,
    query: QueryMetaData,
    handler: ChatResponseHandler,
): MessageUpdate {
    val entries = this
    val animatedContentState = entries.lastMessage
    val message: AnimatedContentState
    if (animatedContentState != null) {
        // A soft stop takes the server's response_id; otherwise the existing message
        // keeps its id.
        val responseId = if (addResponse.is_soft_stop) update.response_id else animatedContentState.id
        // A missing parent id becomes an empty string.
        val parentId = update.parent_response_id ?: ""
        message = AnimatedContentState.copyWith(
            animatedContentState, responseId, update.message, update.thinking_trace, null,
            update.thinking_end_time?.toKotlinInstant(), false, ResponseKind.TEXT_RESPONSE,
            query.searchResults, query.xPosts, parentId, 0, null, null,
            ResponseParser.parseSteps(update.steps), update.ui_layout?.reasoning_ui_layout,
            query.cardData, query.memoryUpdates, query.memoryReferences, update.partial, 8518184
        )
    } else {
        // With no earlier message and no soft stop, the fixed local id is used.
        val responseId = if (addResponse.is_soft_stop) update.response_id else "local_default_agent_message_id"
        val parentId = update.parent_response_id ?: ""
        // mode and scale for a new message come from the handler's current response
        // context.
        val context = handler.stateUpdater
        val mode = context.animation
        val scale = context.imageStyle.a()
        message = AnimatedContentState(
            responseId, update.message, update.thinking_trace,
            update.thinking_start_time?.toKotlinInstant(), update.thinking_end_time?.toKotlinInstant(),
            false, ResponseKind.TEXT_RESPONSE, query.searchResults, query.xPosts, null, parentId, mode,
            scale, null, 0, ResponseParser.parseSteps(update.steps), update.ui_layout?.reasoning_ui_layout,
            query.cardData, query.memoryUpdates, query.memoryReferences, update.partial, null, 8512032
        )
    }
    return MessageUpdate.copyWith(entries, null, message, null, null, null, 35)
}

/**
 * A chunk that carries search results or steps: the answer ([animatedContentState], the row's
 * current one) takes what the chunks gathered and the steps parsed again.
 */
@OptIn(ExperimentalTime::class)
fun MessageUpdate.withSearchResults(
    update: AddResponseResponse,
    query: QueryMetaData,
    animatedContentState: AnimatedContentState?,
    handler: ChatResponseHandler,
): MessageUpdate {
    val entries = this
    // The id follows the same rule as withModelResponse: the server id on soft stop, otherwise
    // the existing message's id, or the local id for a new message.
    val responseId = if (update.is_soft_stop) update.response_id else animatedContentState?.id ?: "local_default_agent_message_id"
    // Steps come from the query's raw steps; null steps leave the message without step
    // state.
    val steps = ResponseParser.parseSteps(query.deepSearch)
    val message: AnimatedContentState
    if (animatedContentState != null) {
        val updatedSteps = if (steps != null) {
            val animationState = animatedContentState.steps
            // An existing step state keeps its start time and running flag. A missing
            // one starts now and not running.
            val startedAt = animationState?.startedAt ?: Clock.System.now()
            AnimationState.copyWith(steps, startedAt, animationState?.running ?: false, 31)
        } else {
            null
        }
        message = AnimatedContentState.copyWith(
            animatedContentState, responseId, null, null, null, null, false, ResponseKind.TEXT_RESPONSE,
            query.searchResults, query.xPosts, null, 0, null, null, updatedSteps, null,
            query.cardData, query.memoryUpdates, query.memoryReferences, false, 12975678
        )
    } else {
        val context = handler.stateUpdater
        val mode = context.animation
        val scale = context.imageStyle.a()
        val newSteps = if (steps != null) {
            // A fresh message starts its step state at the current time, already
            // running.
            AnimationState.copyWith(steps, Clock.System.now(), true, 31)
        } else {
            null
        }
        message = AnimatedContentState(
            responseId, "", null, null, null, false, ResponseKind.TEXT_RESPONSE,
            query.searchResults, query.xPosts, null, null, mode, scale, null, 0, newSteps, null,
            query.cardData, query.memoryUpdates, query.memoryReferences, false, null, 12969532
        )
    }
    return MessageUpdate.copyWith(entries, null, message, null, null, null, 35)
}

/**
 * A streamed token ([chunk]): with [flag] (a thinking token) it grows the reasoning, else the
 * answer's text; [replacementId] replaces the local placeholder id of the answer.
 */
@OptIn(ExperimentalTime::class)
fun MessageUpdate.withToken(
    metaData: QueryMetaData,
    chunk: String,
    handler: ChatResponseHandler,
    replacementId: String?,
    flag: Boolean,
): MessageUpdate {
    val update = this
    val current = update.current
    var firstTokenAt: Instant? = null
    // Keep the known first-token time, or stamp it now once the text (with this chunk) has content.
    val textStartedAt: Instant? = current?.firstTokenAt ?: if (current != null) {
        val text = current.text + chunk
        if (!text.isBlank()) Clock.System.now() else null
    } else {
        null
    }

    val message: AnimatedContentState
    if (flag) {
        if (current != null) {
            val reasoning = current.reasoning
            // An existing non-blank reasoning keeps its start time. A null or blank
            // reasoning is stamped now, since this chunk begins it.
            val reasoningStartedAt = if (reasoning != null && !reasoning.isBlank()) {
                current.reasoningStartedAt
            } else {
                Clock.System.now()
            }
            val responseKind = ResponseKind.TEXT_RESPONSE
            // A null reasoning counts as empty: null + "c" gives "c", and "ab" + "c"
            // gives "abc".
            val updatedReasoning = (current.reasoning ?: "") + chunk
            val suggestions = metaData.memoryReferences
            message = AnimatedContentState.copyWith(
                current, null, null, updatedReasoning, reasoningStartedAt, null, false, responseKind,
                metaData.searchResults, metaData.xPosts, null, 0, null, null, null, null,
                metaData.cardData, metaData.memoryUpdates, suggestions, false, 13106739
            )
        } else {
            // With no current message, the chunk becomes the reasoning of a new
            // message with empty text. Mode and sampling come from the handler
            // settings.
            val now = Clock.System.now()
            val responseKind = ResponseKind.TEXT_RESPONSE
            val settings = handler.stateUpdater
            val mode = settings.animation
            val sampling = settings.imageStyle.a()
            val sources = metaData.searchResults
            val citations = metaData.xPosts
            val extras = metaData.cardData
            val attachments = metaData.memoryUpdates
            val suggestions = metaData.memoryReferences
            message = AnimatedContentState(
                null, "", chunk, now, null, false, responseKind, sources, citations, null, null,
                mode, sampling, null, 0, null, null, extras, attachments, suggestions, false, null,
                13100593
            )
        }
    } else {
        // A placeholder id is replaced by the id handed in, unless that is the placeholder too.
        val currentId = current?.id
        var messageId: String? = currentId
        if (currentId == "local_default_agent_message_id") {
            if (replacementId != "local_default_agent_message_id") {
                messageId = replacementId
            }
        }
        if (current != null) {
            // The placeholder id is used when no id survives, that is when the current
            // id and the replacement are both null.
            val id = messageId ?: "local_default_agent_message_id"
            val text = current.text + chunk
            // This records the chunk's length, not the whole text. "Hello" followed by
            // " world" records 6.
            val length = chunk.length
            val responseKind = ResponseKind.TEXT_RESPONSE
            val suggestions = metaData.memoryReferences
            message = AnimatedContentState.copyWith(
                current, id, text, null, null, textStartedAt, false, responseKind,
                metaData.searchResults, metaData.xPosts, null, length, null, null, null, null,
                metaData.cardData, metaData.memoryUpdates, suggestions, false, 13090348
            )
        } else {
            // A blank first chunk leaves the first-token time null.
            if (!chunk.isBlank()) {
                firstTokenAt = Clock.System.now()
            }
            val responseKind = ResponseKind.TEXT_RESPONSE
            val settings = handler.stateUpdater
            val mode = settings.animation
            val sampling = settings.imageStyle.a()
            val length = chunk.length
            val sources = metaData.searchResults
            val citations = metaData.xPosts
            val extras = metaData.cardData
            val attachments = metaData.memoryUpdates
            val suggestions = metaData.memoryReferences
            // The new answer takes the id handed in, as a new answer from the other chunks does.
            message = AnimatedContentState(
                replacementId, chunk, null, null, firstTokenAt, false, responseKind, sources, citations, null,
                null, mode, sampling, null, length, null, null, extras, attachments, suggestions, false,
                null, 13084204
            )
        }
    }
    return MessageUpdate.copyWith(update, null, message, null, null, null, 35)
}

/** The survey the response asks: the answer shows it; a row without an answer keeps none. */
fun MessageUpdate.withSurvey(style: Any?): MessageUpdate {
    val animated = animated
    return MessageUpdate.copyWith(
        this,
        null,
        if (animated != null) AnimatedContentState.copyWith(
            animated, null, null, null, null, null, false, null, null, null, null, 0, null, style,
            null, null, null, null, null, false, 16711679
        ) else null,
        null,
        null,
        null,
        59
    )
}

/**
 * A card attachment came: the answer shows the cards gathered so far. The metadata is required
 * when the row has an answer.
 */
fun MessageUpdate.withCardAttachment(metaData: QueryMetaData?): MessageUpdate {
    val animated = animated
    return MessageUpdate.copyWith(
        this,
        null,
        if (animated != null) AnimatedContentState.copyWith(
            animated, null, null, null, null, null, false, null, null, null, null, 0, null, null,
            null, null, metaData!!.cardData, null, null, false, 16252927
        ) else null,
        null,
        null,
        null,
        59
    )
}

/**
 * The response's layout came ([response]'s ui_layout, with how its reasoning is laid out): the
 * answer ([agentMessage], the row's current one) takes it, and a thinking response's start time
 * ([thinkingStartedAt]) where the answer has none yet. A row without an answer gets a new one,
 * under the local id as a streamed token's would be.
 */
@OptIn(ExperimentalTime::class)
fun MessageUpdate.withUiLayout(
    agentMessage: AnimatedContentState?,
    thinkingStartedAt: Instant?,
    metaData: QueryMetaData,
    response: AddResponseResponse,
    handler: ChatResponseHandler,
): MessageUpdate {
    val layout = response.ui_layout
    val message = if (agentMessage != null) {
        agentMessage.copy(
            thinkingStartedAt = agentMessage.thinkingStartedAt ?: thinkingStartedAt,
            uiLayout = layout,
            reasoningLayout = layout?.reasoning_ui_layout,
        )
    } else {
        val settings = handler.stateUpdater
        AnimatedContentState(
            id = if (response.is_soft_stop) response.response_id else "local_default_agent_message_id",
            thinkingStartedAt = thinkingStartedAt,
            webSearchResults = metaData.searchResults,
            xPosts = metaData.xPosts,
            revealAnimation = settings.animation,
            aspectRatio = settings.imageStyle.a(),
            uiLayout = layout,
            reasoningLayout = layout?.reasoning_ui_layout,
            cards = metaData.cardData,
            memoryUpdates = metaData.memoryUpdates,
            memoryReferences = metaData.memoryReferences,
        )
    }
    return copy(content = message)
}
