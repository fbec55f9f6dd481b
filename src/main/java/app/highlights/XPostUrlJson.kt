/*
 * Every field defaults to null, so decoding accepts JSON that lacks any key.
 */
package app.highlights

import kotlinx.serialization.Serializable

@Serializable
data class XPostUrlJson(
    val url: String? = null,
    val expandedUrl: String? = null,
    val displayUrl: String? = null,
    val start: Int? = null,
    val end: Int? = null,
)
