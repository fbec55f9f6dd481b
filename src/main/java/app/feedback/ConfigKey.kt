package app.feedback

/** Structured entries of the remote configuration; an entry is stored under its name in lower case. */
enum class ConfigKey {
    ANDROID_CHAT_RELOAD_ON_PAUSE_THRESHOLD_MS,
    ANDROID_IMAGINE_IMAGE_EDIT_CONFIG,
    ANDROID_IMAGINE_VIDEO_DURATION_CONFIG,
    ANDROID_MEDIA_GEN_VIDEO_CONFIG,
    IMAGINE_ERROR_BANNER_CONFIG,
    IMAGINE_IMAGE_UPLOAD,
    /** The satisfaction points at which the survey is offered. */
    SATISFACTION_SCORE,
}
