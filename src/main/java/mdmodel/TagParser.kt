package mdmodel

/** A tag of the response text: its name and its attributes; its kind (TagKinds.kt) follows from the name. */
sealed class MdTag {
    abstract val name: String
    abstract val attributes: Map<String, String>

    companion object {
        /** The tag of the kind that [name] names. */
        operator fun invoke(name: String, attributes: Map<String, String>): MdTag = tagOf(name, attributes)
    }
}

/** Reads the first start tag of a tag node's source, `<name key="value" ...>`. */
object TagParser {
    private val startTag = Regex("""<\s*([\w:.-]+)([^>]*)>""")
    private val attribute = Regex("""([\w:.-]+)\s*=\s*(?:"([^"]*)"|'([^']*)')""")

    /** A source with no start tag gives a tag with an empty name and no attributes. */
    fun parse(source: String): MdTag {
        val match = startTag.find(source) ?: return MdTag("", emptyMap())
        val attributes = LinkedHashMap<String, String>()
        for (a in attribute.findAll(match.groupValues[2])) {
            attributes[a.groupValues[1]] = a.groups[2]?.value ?: a.groupValues[3]
        }
        return MdTag(match.groupValues[1], attributes)
    }
}
