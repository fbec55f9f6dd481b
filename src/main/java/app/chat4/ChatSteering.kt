package app.chat4

/**
 * Regenerates the answer to the user message [query] in the open conversation. The stream
 * request has no model field, so a steering [modelId] and the quick-answer / think-harder
 * choice reach analytics only.
 */
fun GrokChatController.regenerateResponse(query: String, modelId: String?, quickAnswer: Boolean, thinkHarder: Boolean) {
    regenerateResponse(previousResponseId = query, conversationId = state.value.conversationId?.id, isImageGeneration = false, isDeepSearch = false)
}
