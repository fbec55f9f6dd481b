package app.chat4

/**
 * A step of an answer that the chat [controller] shows, by [kind]: 1, whether the model is still
 * thinking (the chat shows it loading until the answer's first words come).
 */
class ResponseHandlerLambda(val controller: GrokChatController, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(thinking: Boolean) {
        when (kind) {
            1 -> controller.setLoading(thinking)
            else -> throw IllegalArgumentException("no answer step $kind")
        }
    }
}
