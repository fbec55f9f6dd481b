/*
 * Tracks image attachments while they upload and lets the sender wait for them to finish.
 * uploadAttachment launches an UploadAttachmentCoroutine for each file and records its Job, and
 * that coroutine writes progress and results into attachmentState. awaitAllUploads reads that
 * state, joins any outstanding jobs if some requested files are not done yet, and returns the
 * successful items. Upload limits come from a lazily started remote-config fetch that every upload
 * shares.
 */
package app.attachment

import android.content.Context
import analytics.logEvent
import app.feedback.AnalyticsEvent
import app.feedback.FeatureConfigRepository
import app.feedback.FeatureKey
import app.feedback.FeedbackReporter
import app.upload.ApiConfig
import app.upload.UploadOptions
import coil3.ImageLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import logging.LogLevel
import logging.Logger
import media.ImageAttachmentInfo
import java.util.Collections

class InputController(
    internal val context: Context,
    internal val mediaStorage: ImageLoader,
    val uploadConfig: ApiConfig,
    internal val analytics: FeedbackReporter,
    private val remoteConfig: FeatureConfigRepository,
    contextExtras: CoroutineDispatcher,
    parentJob: CoroutineScope,
) {
    /**
     * Uploads run on the caller's scope with the given dispatcher, so cancelling that scope
     * cancels them too.
     */
    private val scope = parentJob + contextExtras

    internal val attachmentState = MutableStateFlow(InputState(attachmentState = setOf()))

    private val jobs = Collections.synchronizedList(mutableListOf<Job>() /*synchronized*/)

    /**
     * Screen width in pixels, read on first use and then reused as the size for loading uploaded
     * images.
     */
    internal val imageSizePx: Int by lazy { context.resources.displayMetrics.widthPixels }

    fun cancelJobs() {
        synchronized(jobs) { jobs.forEach { it.cancel() }
        }
    }

    @Suppress("MaximumLineLength")
    suspend fun awaitAllUploads(fileAttachments: Set<ImageAttachmentInfo>): List<AttachmentItem> {
        Logger.loggersFor(LogLevel.Debug)?.forEach { it.log("InputController", "Entering onAllUploadsComplete with fileAttachments: $fileAttachments", null) }

        if (fileAttachments.isEmpty()) return emptyList()

        val currentAttachments = filterUploaded(fileAttachments, attachmentState.value.attachmentState.toSet())

        // Every requested file already has metadata and is not uploading, so there is nothing to
        // wait for. For example, with 3 files and one still uploading the filter gives 2, and the
        // code falls through to the join.
        if (currentAttachments.size == fileAttachments.size) return currentAttachments

        // Wait for any remaining uploads to complete
        Logger.loggersFor(LogLevel.Debug)?.forEach { it.log("InputController", "Waiting for remaining uploads to complete", null) }
        // Copying the list under the lock lets joinAll suspend without holding it. The removal
        // below drops only these jobs, so jobs started during the wait stay tracked.
        val jobsCopy: List<Job> = synchronized(jobs) { jobs.toList() }
        jobsCopy.joinAll()
        synchronized(jobs) { jobs.removeAll(jobsCopy.toSet()) }

        // list of files that were uploaded
        val filesUploaded = filterUploaded(fileAttachments, attachmentState.value.attachmentState.toSet())

        // Clears every tracked attachment after the wait, including ones that were not in
        // fileAttachments.
        attachmentState.value = attachmentState.value.copy(attachmentState = emptySet())
        return filesUploaded
    }

    /** Uploads again the files of a message being resent, each from where it is read. */
    fun uploadAttachments(files: List<app.model.FileAttachment>) {
        for (file in files) uploadAttachment(ImageAttachmentInfo(file.file_path))
    }

    fun uploadAttachment(uri: ImageAttachmentInfo) {
        analytics.logEvent(AnalyticsEvent.FILE_UPLOAD_STARTED)
        val job = scope.launch { UploadAttachmentCoroutine(this@InputController, uri).invoke() }
        synchronized(jobs) {
            // Finished jobs are pruned on each new upload, so the list holds only pending or
            // running work.
            jobs.removeAll { it.isCompleted }
            jobs.add(job)
        }
    }

    /**
     * Started on parentJob at its first await, so remote config is read once and all uploads share
     * the same limits.
     */
    val configDeferred: Deferred<UploadOptions> =
        parentJob.async(start = CoroutineStart.LAZY) { fetchImageLimits(this@InputController) }

    companion object {
        /**
         * Failed items have null metadata and are dropped, so a failed upload is simply absent
         * from the result.
         */
        private fun filterUploaded(
            fileAttachments: Set<ImageAttachmentInfo>,
            items: Set<AttachmentItem>,
        ): List<AttachmentItem> = items.filter { item ->
            item.uri in fileAttachments &&
                !item.isUploading &&
                item.metadata != null
        }

        /**
         * Builds the options from the config with 1500, 75 and 20 passed alongside the keys
         * max_size, quality and max_size_mb.
         */
        private suspend fun fetchImageLimits(controller: InputController): UploadOptions {
            val img = controller.remoteConfig.getConfig(FeatureKey.ANDROID_FILE_UPLOAD)
            return UploadOptions(
                img.getInt(1500, "max_size"),
                img.getInt(75, "quality"),
                img.getInt(20, "max_size_mb"),
            )
        }
    }
}
