package app.feed

/** The upload state of a picture picked on the device, as the media screens hold it. */
typealias ContainerStateUpdate = LocalUploadStatus
