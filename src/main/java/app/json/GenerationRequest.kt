package app.json

/**
 * One update of an image generation job, as the feed repository's `handle` takes it: the job's
 * image data in base64 ([blob]), its progress in percent, and the ids that name the post
 * (`image_<requestId>_<jobId>_<suffix>`). [url] is the image's address on a server, when known.
 */
data class GenerationRequest(
    val requestId: String,
    val jobId: String,
    val progress: Double?,
    val imageId: String?,
    val url: String?,
    val suffix: String,
    val blob: String,
    val prompt: String,
    val moderated: Boolean,
)

/** A socket blob answer as a generation update; its suffix is the progress reached, so each update has its own file. */
fun BlobResponse.toGenerationRequest(): GenerationRequest = GenerationRequest(
    requestId = requestId.value,
    jobId = jobId.value,
    progress = progress,
    imageId = imageId?.value,
    url = null,
    suffix = (progress ?: 0.0).toInt().toString(),
    blob = blob,
    prompt = prompt,
    moderated = isModerated,
)
