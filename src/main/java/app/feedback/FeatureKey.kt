package app.feedback

/** Structured entries of the remote configuration read by the attachment input and the voice camera. */
enum class FeatureKey {
    ANDROID_FILE_UPLOAD,
    ANDROID_VOICE_CAMERA_CONFIG,
}
