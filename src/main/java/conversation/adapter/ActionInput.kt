package conversation.adapter

import kotlinx.serialization.Serializable

// The input of a browsing step's action: the page to open (optional) and what to look for.
@Serializable(with = ActionInputSerializer::class)
data class ActionInput(
    val url: String? = null,
    val query: String,
)
