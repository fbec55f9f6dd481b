/*
 * Serializable upload settings: a source, a video-generation flag, and an optional mode defaulting
 * to null.
 */
package image.args

import kotlinx.serialization.Serializable

@Serializable
data class ImageUploadConfig(
    public val uploadSource: ImageUploadSource,
    public val shouldGenerateVideo: Boolean,
    public val caldaZaMode: CaldaZaMode? = null,
) {
    public companion object
}
