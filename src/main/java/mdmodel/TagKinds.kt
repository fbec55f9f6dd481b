package mdmodel

/*
 * The kinds of tag that a response carries, chosen by the tag's name without its prefix
 * (`<x:render …>` is a "render" tag). The names and attributes read here are the ones chosen for
 * the app's tags: `render`/`card` (card_id, card_type), `cite`/`citation` (source or url),
 * `posts` and `users` (ids, comma separated), `image` and `image_gen` (id, title).
 */
internal fun tagOf(name: String, attributes: Map<String, String>): MdTag =
    when (name.substringAfterLast(':').lowercase()) {
        "posts" -> PostsTag(name, attributes)
        "users" -> UsersTag(name, attributes)
        "cite", "citation" -> CitationTag(name, attributes)
        "image" -> ImageTag(name, attributes)
        "render", "card" -> CardTag(name, attributes)
        "image_gen", "imagine" -> ImageGenTag(name, attributes)
        else -> OtherTag(name, attributes)
    }

private fun idList(attributes: Map<String, String>): List<String> =
    (attributes["ids"] ?: attributes["id"]).orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }

data class PostsTag(override val name: String, override val attributes: Map<String, String>) : MdTag() {
    val ids: List<String> get() = idList(attributes)
}

data class UsersTag(override val name: String, override val attributes: Map<String, String>) : MdTag() {
    val ids: List<String> get() = idList(attributes)
}

data class CitationTag(override val name: String, override val attributes: Map<String, String>) : MdTag() {
    val source: String? get() = attributes["source"] ?: attributes["url"]
}

data class ImageTag(override val name: String, override val attributes: Map<String, String>) : MdTag() {
    val id: String? get() = attributes["id"]
    val title: String? get() = attributes["title"]
}

data class CardTag(override val name: String, override val attributes: Map<String, String>) : MdTag() {
    val id: String? get() = attributes["card_id"] ?: attributes["id"]
    val title: String? get() = attributes["card_type"] ?: attributes["title"]
}

data class ImageGenTag(override val name: String, override val attributes: Map<String, String>) : MdTag() {
    val id: String? get() = attributes["id"]
    val title: String? get() = attributes["title"]
}

/** A tag of no known kind; an unreadable tag has no name. */
data class OtherTag(override val name: String, override val attributes: Map<String, String>) : MdTag()
