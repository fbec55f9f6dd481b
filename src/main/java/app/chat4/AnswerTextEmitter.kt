/*
 * Sends the parser's text for the key to the controller's event channel, if there is any.
 */
package app.chat4

import app.chat4.MessageUpdate as MessageWrapper

suspend fun AnswerTextEmitter(
    receiver: MessageWrapper,
    key: String,
    out: GrokChatController,
) {
    val text = receiver.parser?.findText(key)
    if (text != null) {
        out.eventChannel.send(ItemLambda(text))
    }
}
