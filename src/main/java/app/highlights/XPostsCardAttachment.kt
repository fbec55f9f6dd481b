/*
 * Card attachment needing only id and cardType; postIds and createdAt use the JSON keys post_ids
 * and created_at, and missing lists decode empty.
 */
package app.highlights

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class XPostsCardAttachment(
    val id: String,
    val cardType: String,
    @SerialName("post_ids")
    val postIds: List<String> = emptyList(),
    val xposts: List<XPostUrlJson> = emptyList(),
    @SerialName("created_at")
    val createdAt: String? = null,
)
