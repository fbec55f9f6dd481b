package app.chat4

// One section of a response's search: the agent's message (a) and the items found for it (b),
// newest first.
data class SectionEntry(
    val a: String? = null,
    val b: List<SectionItem>? = null,
) {
    /** The items found for this section ([b]). */
    val items: List<SectionItem>? get() = b
}
