/*
 * Serializable template with an id, a title, prompt text, an optional mode and preview URLs.
 */
package app.feed

import kotlinx.serialization.Serializable

@Serializable
internal data class ImagineTemplate(
    val id: TemplateId,
    val title: String,
    val prompt: String,
    val mode: String?,
    val videoPreviewUrl: String,
    val imagePreviewUrl: String?,
)
