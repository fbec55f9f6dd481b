package app.feed

/** Where a picture picked on the device is in its upload. */
interface LocalUploadStatus
