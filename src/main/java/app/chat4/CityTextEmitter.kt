/*
 * Looks up a content entry by key through the message's parser and forwards its text as an
 * ItemLambda event.
 */
package app.chat4

import app.chat4.MessageUpdate as MessageWrapper

suspend fun CityTextEmitter(
    receiver: MessageWrapper,
    key: String,
    out: GrokChatController,
) {
    val entry = receiver.parser?.ContentItemRenderer(key)
    if (entry != null) {
        val text = entry.text
        // A missing parser, entry or text sends nothing.
        if (text != null) {
            out.eventChannel.send(ItemLambda(text))
        }
    }
}
