package app.models

/** An entity shown in content such as a comparison chart: its id and display name. */
data class ContentItem(val id: String, val name: String)
