package app.highlights

object StoryText {

    // Matches the story format written by buildStoryPrompt().
    // Used to detect whether a message contains the story article block.
    val storyBlockRegex = Regex(
        """^Story: .+\n\n(Source X Posts: .+\n\n)?Article:\n[\s\S]+\n\n---\n\n"""
    )

    // Extracts the story title back out of the story format.
    val storyTitleRegex = Regex("""^Story: (.+)\n\n""")

    /**
     * Tag bodies are matched lazily, so several tags in one text are each replaced on their own.
     * Case is ignored.
     */
    val grokArtifactRegex = Regex("""<xaiArtifact[^>]*>([\s\S]*?)</xaiArtifact>""", RegexOption.IGNORE_CASE)
    val contentTypeRegex = Regex("""contentType=["']([^"']+)["']""", RegexOption.IGNORE_CASE)
    val grokRenderRegex = Regex("""<grok:render[^>]*>([\s\S]*?)</grok:render>""", RegexOption.IGNORE_CASE)
    /**
     * Sections are joined by blank lines, and the query always comes last. For example, title T,
     * content C and query Q give "Story: T", "Article:" with C, "---", then Q.
     */
    fun buildStoryPrompt(query: String, story: HighlightsStory): String {
        return buildList {
            story.title?.let { add("Story: $it") }
            // Include the X post(s) the story's article was sourced from.
            story.article?.xPosts?.mapNotNull { it.text }
                ?.takeIf { it.isNotEmpty() }
                ?.let { posts -> add("Source X Posts: ${posts.joinToString(", ")}") }
            // Use the article content when present, falling back to the
            // grokAnalysis text and then to the summary.
            val articleContent = story.article?.content?.takeIf { it.isNotEmpty() }
                ?: story.grokAnalysis?.takeIf { it.isNotEmpty() }
                ?: story.summary
            // Render tags are padded with spaces so their text does not run into neighbouring
            // words.
            articleContent?.let {
                // Remove artifact tags and inline render tags so the text
                // carries no XML markup.
                val cleaned = it
                    .replace(grokArtifactRegex) { m -> m.groupValues[1] }
                    .replace(grokRenderRegex) { m -> " " + m.groupValues[1] + " " }
                add("Article:\n$cleaned\n\n---")
            }
            add(query)
        }.joinToString("\n\n")
    }

    // Parses a message in the story format into its source story reference.
    // Messages that don't match the regex return null.
    // The title is extracted from the "Story: <title>" header; the storyId is not
    // stored in the message format.
    fun parseStoryMessage(content: String): MessageSource? {
        // The pattern is anchored, so only a story block at the very start counts.
        if (!storyBlockRegex.containsMatchIn(content)) return null
        val title = storyTitleRegex.find(content)?.groupValues?.get(1)?.trim() ?: return null
        val delimiterIndex = content.lastIndexOf("\n\n---\n\n")
        val body = if (delimiterIndex != -1) {
            // 7 is the length of the delimiter. The body is everything after its last occurrence.
            content.substring(delimiterIndex + 7)
        } else {
            return null
        }
        val bodyText = body.trim()
        return bodyText.takeIf { it.isNotEmpty() }?.let { MessageSource(title, it) }
    }
}
