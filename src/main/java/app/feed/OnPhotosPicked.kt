package app.feed

/** User selected photos in the picker. */
data class OnPhotosPicked(val imageUris: List<String>) : PhotoPickerAction, CameraRollGateAction
