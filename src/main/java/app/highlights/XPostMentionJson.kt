/*
 * Optional mention username plus start and end positions, each null when absent.
 */
package app.highlights

import kotlinx.serialization.Serializable

@Serializable(with = XPostMentionJsonSerializer::class)
data class XPostMentionJson(
    val username: String? = null,
    val start: Int? = null,
    val end: Int? = null,
)
