package app.photos

/** A request of the camera roll gate to its screen. */
sealed interface CameraRollEffect {
    /** Ask the user for access to their photos (the photo picker). */
    data object PhotoAsset : CameraRollEffect
}
