package app.chat4

import pellevo.WebSearchResult
import pellevo.XPost

// One item of a response's search section: a block of result text or a source that was searched
// or browsed.
sealed interface SectionItem {
    val id: String
}

// Texts of web search results, shown as one block.
data class TextBlockItem(
    override val id: String,
    val texts: List<String>,
) : SectionItem

// A search or browse action, with the results and posts that came with its step.
data class WebSourceItem(
    override val id: String,
    val title: String?,
    val status: ItemStatus?,
    val domain: String?,
    val webSearchResults: List<WebSearchResult>,
    val xposts: List<XPost>,
) : SectionItem
