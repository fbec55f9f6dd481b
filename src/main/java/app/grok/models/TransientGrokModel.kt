/*
 * A model definition with identifiers for each use, an upload limit and a derived display name.
 */
package app.grok.models

data class TransientGrokModel(
    val id: String,
    val isDefault: Boolean,
    val isOfficialModel: Boolean = false,
    val badgeText: String,
    val title: String,
    val description: String,
    val visionModelIdentifier: String? = null,
    val normalModelIdentifier: String,
    val maxImageUploads: Long?,
    val reasoningModelIdentifier: String?,
    val deepSearchSupportsTrace: Boolean?
) {
    /**
     * A title "X" with badge "beta" gives "X (beta)"; a blank badge gives the title alone.
     */
    val displayName: String = if (!this.badgeText.isBlank()) "${this.title} (${this.badgeText})" else this.title
}
