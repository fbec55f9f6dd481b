package app.chat4

/**
 * A response's cards ([AnimatedContentState.cards]) looked up by their id, for the chat's taps on a
 * citation or a city in the answer's text.
 */
class MessageCards(private val cards: Map<out Any?, Any?>) {

    private fun card(key: String): Any? = cards.entries.firstOrNull { (k, v) ->
        k == key || (k as? CardId)?.value == key || (v as? CardAttachment)?.id?.value == key
    }?.value

    /** The address of the citation card under [key]; null for no card or another kind. */
    fun findText(key: String): String? = (card(key) as? CitationCard)?.url

    /** The card under [key] with its text, null when there is none. */
    fun ContentItemRenderer(key: String): Entry? = card(key)?.let { Entry(findText(key)) }

    class Entry(val text: String?)
}
