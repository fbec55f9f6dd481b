/*
 * Feed item carrying an edited prompt that was sent; toString labels it OnPromptEditSent.
 */
package app.feed

data class PromptEditSent(val prompt: String) : FeedItem {
    override fun toString(): String = "OnPromptEditSent(prompt=$prompt)"
}
