package app.media.ui

import androidx.activity.result.PickVisualMediaRequest

/** One of the app's merged helper classes; written here: the photo picker's request. */
object ComposeHelpers {
    /** The request the chat's photo picker is launched with: images only. */
    @JvmStatic
    fun createPhotoPickerConfig(): PickVisualMediaRequest = PickVisualMediaRequest("image/*")
}
