package ai.x.grom.fileupload

/** A picked file is larger than the upload limit; it is not sent. */
class GrokFileTooLargeException(message: String, cause: Throwable?) : IllegalArgumentException(message, cause)
