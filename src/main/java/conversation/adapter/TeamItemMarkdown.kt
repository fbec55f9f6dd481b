package conversation.adapter

import kotlinx.serialization.Serializable

// A team table in markdown, with the scope it covers (season, last games, ...).
@Serializable(with = TeamItemMarkdownSerializer::class)
data class TeamItemMarkdown(
    val scope: String,
    val table: String,
)
