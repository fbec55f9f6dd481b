package app.highlights.config

/** How often the camera preview sends a frame while a voice session sees, and at what JPEG quality. */
data class VoiceCameraConfig(
    val frameUploadIntervalMs: Int,
    val frameCompressionQuality: Int,
)
