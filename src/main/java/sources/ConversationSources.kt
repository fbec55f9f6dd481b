package sources

/** A web address written in a message: from "http://" or "https://" up to the next white space. */
private val webAddress = Regex("""https?://\S+""")

/**
 * The sources a message's text names: the web addresses written in it, each once, in the order
 * they first appear, without the punctuation that closes the sentence around them.
 */
fun String.toConversationSources(): List<String> =
    webAddress.findAll(this).map { it.value.trimEnd('.', ',', ';', ':', '!', '?', ')', ']', '"', '\'') }.distinct().toList()
