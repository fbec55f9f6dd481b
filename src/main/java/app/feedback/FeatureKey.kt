package app.feedback

/** Structured entries of the remote configuration read by the attachment input. */
enum class FeatureKey {
    ANDROID_FILE_UPLOAD,
}
