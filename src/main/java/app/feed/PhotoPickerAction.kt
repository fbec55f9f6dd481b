package app.feed

/** An action of the photo picker. */
interface PhotoPickerAction
