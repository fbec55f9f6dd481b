package app.chat4

/**
 * Shares the response [responseId] of the conversation [answer]: the chat page is handed its
 * address (`<conversation id>/<response id>`) to share.
 */
suspend fun LocalShare(viewModel: GrokChatController, answer: String, responseId: String) {
    viewModel.eventChannel.send(ItemLambda("$answer/$responseId", share = true))
}
