package app.media.actions

/** Why a media action failed, as the error message shown for it says. */
enum class MediaActionError {
    VIDEO_DOWNLOAD_FAILED,
    SHARE_FAILED,
    LIKE_FAILED,
    DELETE_FAILED,
    UPSCALE_FAILED,
    GENERATION_FAILED,
}
