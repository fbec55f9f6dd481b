package app.upload

/**
 * Limits for one upload, read from the remote config: the longest side an image is scaled to
 * ([maxDimension] pixels), its JPEG [quality] (100 or more sends the file unchanged) and the
 * largest file accepted ([maxFileSizeMb] megabytes).
 */
data class UploadOptions(
    val maxDimension: Int,
    val quality: Int,
    val maxFileSizeMb: Int,
) {
    companion object {
        /** The limits used until the remote config is read: the remote config's own defaults. */
        val Default = UploadOptions(1500, 100, 20)
    }
}
