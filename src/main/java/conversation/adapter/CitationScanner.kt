package conversation.adapter

object CitationScanner {
    // One non-blank line of a plan, with its leading whitespace ("- Search for x" or "Then y").
    val linePattern: Regex = Regex("""(?m)^[ \t]*\S[^\r\n]*""")
}
