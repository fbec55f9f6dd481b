/*
 * Runs one attachment upload and records its progress in the controller's attachmentState. It
 * first adds an uploading entry for the uri, then uploads using the shared upload options. It then
 * replaces each entry with that uri by a finished one carrying either the returned metadata or the
 * failure cause. The controller launches it as a job, and awaitAllUploads relies on these entries
 * to decide what succeeded.
 */
package app.attachment

import analytics.logEventWithParams
import app.feedback.AnalyticsEvent
import coil3.request.ImageRequest
import pellevo.FileMetadata
import melbedor.UploadedFileSourceType
import logging.LogLevel
import logging.Logger
import media.ImageAttachmentInfo
import result.Failure
import result.Result
import result.Success
import java.net.URLDecoder

internal class UploadAttachmentCoroutine(
    private val inputController: InputController,
    private val uri: ImageAttachmentInfo,
) {
    @Suppress("MaximumLineLength")
    suspend operator fun invoke() {
        Logger.loggersFor(LogLevel.Debug)?.forEach { it.log("InputController", "Starting upload for URI: $uri", null) }

        // This placeholder, with isUploading set to true, is what makes awaitAllUploads treat the
        // file as not yet done.
        inputController.attachmentState.value = inputController.attachmentState.value.copy(
            attachmentState = inputController.attachmentState.value.attachmentState + AttachmentItem(
                uri = uri,
                isUploading = true,
            ),
        )

        Logger.loggersFor(LogLevel.Debug)?.forEach { it.log("InputController", "Uploading attachment: $uri", null) }
        val result: Result<FileMetadata> =
            try {
                // The first upload to reach this point starts the lazy config fetch, and later
                // uploads reuse its result.
                inputController.uploadConfig.uploadFile(
                    UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE,
                    uri,
                    inputController.configDeferred.await(),
                )
            } catch (e: OutOfMemoryError) {
                Failure("Out of memory error", e)
            } catch (e: IllegalArgumentException) {
                Failure("File too large or not supported", e)
            }
        Logger.loggersFor(LogLevel.Debug)?.forEach { it.log("InputController", "Uploading attachment result: $result", null) }

        // Read after the upload finishes, so entries that other uploads added in the meantime are
        // kept.
        val oldAttachmentState = inputController.attachmentState.value

        val updatedAttachments = oldAttachmentState.attachmentState.map { old ->
            if (old.uri == uri) {
                when (result) {
                    is Success -> {
                        // Load the uploaded image once at the configured size
                        inputController.mediaStorage.execute(
                            ImageRequest.Builder(inputController.context)
                                .data(uri)
                                .size(inputController.imageSizePx)
                                .build(),
                        )
                        Logger.loggersFor(LogLevel.Debug)
                            ?.forEach {
                                it.log(
                                    "InputController",
                                    "Upload successful for URI: $uri, metadata: ${result.value}",
                                    null,
                                )
                            }
                        old.copy(isUploading = false, metadata = result.value, error = null)
                    }
                    is Failure -> {
                        // Uses the cause's message first, then the Failure's own message, and
                        // falls back to an empty string.
                        val message = result.cause?.message ?: result.message ?: ""
                        // The text is percent-decoded before logging, so "File%20too%20large"
                        // becomes "File too large". A malformed escape throws
                        // IllegalArgumentException, and the raw text is used instead.
                        val decodedMessage = try { URLDecoder.decode(message, "UTF-8") } catch (e: IllegalArgumentException) { message }
                        inputController.analytics.logEventWithParams(
                            AnalyticsEvent.FILE_UPLOAD_ERROR,
                            ("error" to decodedMessage),
                        )

                        Logger.error("InputController", result.cause) { "Upload failed for URI: $uri" }
                        // The entry keeps null metadata, so filterUploaded leaves it out, and it
                        // records the cause, which may itself be null.
                        old.copy(isUploading = false, metadata = null, error = result.cause)
                    }
                }
            } else {
                old
            }
        }

        // Written back as a set, replacing the whole state in a single assignment.
        inputController.attachmentState.value = oldAttachmentState.copy(
            attachmentState = updatedAttachments.toSet(),
        )
        Logger.loggersFor(LogLevel.Debug)
            ?.forEach {
                it.log(
                    "InputController",
                    "Updated state after upload for URI: $uri, " +
                        "new state: ${inputController.attachmentState.value}",
                    null,
                )
            }
    }
}
