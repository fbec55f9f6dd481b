package app.permissions

/** A permission the app asks for, by what it allows rather than by its manifest name. */
enum class Permission {
    READ_EXTERNAL_STORAGE,
    WRITE_EXTERNAL_STORAGE,
    POST_NOTIFICATIONS,
    LOCATION_COARSE,
    LOCATION_FINE,
    READ_MEDIA_IMAGES,
    READ_MEDIA_VIDEO,
    READ_CONTACTS,
    CAMERA_ACCESS,
    RECORD_AUDIO,
}
