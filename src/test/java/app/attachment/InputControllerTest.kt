/*
 * Tests InputController's upload path with two recording objects. One is an ApiConfig that records
 * each UploadOptions and fails or succeeds by the URI's suffix; the other is a FeedbackReporter
 * that keeps only typed analytics events. uploadAttachment starts one upload per picked file,
 * attachmentState exposes the items, and awaitAllUploads returns the items for the files asked
 * for. Both dispatchers are Unconfined, so coroutines run on the calling thread until they first
 * suspend. With the non-suspending uploadFile here, an upload can therefore finish before
 * uploadAttachment returns.
 */
package app.attachment

import app.feedback.AnalyticsEvent
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.remoteconfig.network.ConfigStore
import app.upload.ApiConfig
import app.upload.UploadOptions
import coil3.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import media.ImageAttachmentInfo
import melbedor.UploadedFileSourceType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.FileMetadata
import result.Failure
import result.Result
import result.Success

@RunWith(RobolectricTestRunner::class)
class InputControllerTest {
    /**
     * Holds each typed event with a copy of its map. toMap makes a new map, so later changes to
     * the map that was passed in cannot alter the record.
     */
    private val tracked = mutableListOf<Pair<AnalyticsEvent, Map<Any?, Any?>?>>()
    /**
     * Holds the options of every upload call in call order; the first entry shows which limits
     * were applied.
     */
    private val asked = mutableListOf<UploadOptions>()

    private val analytics = object : FeedbackReporter {
        override fun getSatisfactionFlow() = emptyFlow<Any>()
        override fun reset() = Unit
        override fun setFeedbackSubmitted(z: Boolean) = Unit
        override fun setFeedbackEnabled(z: Boolean) = Unit
        override fun dismissFeedback() = Unit
        override fun trackEvent(str: String?, map: MutableMap<Any?, Any?>?, d: Double?) = Unit
        override fun trackTypedEvent(analyticsEvent: AnalyticsEvent, map: MutableMap<Any?, Any?>?, d: Double?) {
            tracked += analyticsEvent to map?.toMap()
        }
        override fun logWarning(str: String?) = Unit
        override fun logMessage(str: String?) = Unit
    }

    /** The back end's upload: files named *.bad are refused, *.full ones too, as the quota is used up. */
    private val uploads = object : ApiConfig {
        override suspend fun uploadFile(sourceType: UploadedFileSourceType, uri: ImageAttachmentInfo, options: UploadOptions): Result<FileMetadata> {
            asked += options
            if (uri.uri.endsWith(".full")) return Failure("refused", IllegalStateException("100% of the quota used"))
            return if (uri.uri.endsWith(".bad")) {
                Failure("refused", IllegalStateException("file%20type%20not%20allowed"))
            } else {
                Success(FileMetadata(file_metadata_id = "id-" + uri.uri.substringAfterLast('/'), file_source = sourceType))
            }
        }
    }

    private fun controller(): InputController {
        val context = RuntimeEnvironment.getApplication()
        // The config repository's lambda returns null, which is the no-remote-config case the
        // defaults assertion relies on. The SupervisorJob keeps one failed child from cancelling
        // the scope's other uploads.
        return InputController(
            context,
            ImageLoader(context),
            uploads,
            analytics,
            FeatureConfigRepository(ConfigStore(context)) { null },
            Dispatchers.Unconfined,
            CoroutineScope(SupervisorJob() + Dispatchers.Unconfined),
        )
    }

    @Test
    fun pickedFilesUploadAndOnlyTheUploadedOnesAreSent() = runBlocking {
        val input = controller()
        val photo = ImageAttachmentInfo("content://media/photo/7")
        val bad = ImageAttachmentInfo("content://files/report.bad")
        input.uploadAttachment(photo)
        input.uploadAttachment(bad)

        // Only photo should come back: report.bad is refused, and the expected list holds a single
        // id.
        val sent = input.awaitAllUploads(setOf(photo, bad))

        assertEquals(listOf("id-7"), sent.map { it.metadata?.file_metadata_id })
        // Without a remote config the defaults bound the upload.
        assertEquals(UploadOptions(1500, 75, 20), asked.first())
        // The failure is reported with its cause's message, URL-decoded.
        assertEquals(
            AnalyticsEvent.FILE_UPLOAD_ERROR to mapOf<Any?, Any?>("error" to "file type not allowed"),
            tracked.last(),
        )
        // The first two events must be the two starts, one for each uploadAttachment call, ahead
        // of the error.
        assertEquals(listOf(AnalyticsEvent.FILE_UPLOAD_STARTED, AnalyticsEvent.FILE_UPLOAD_STARTED), tracked.take(2).map { it.first })
    }

    @Test
    fun nothingAskedReturnsNothingAndKeepsThePendingUploads() = runBlocking {
        val input = controller()
        input.uploadAttachment(ImageAttachmentInfo("content://media/photo/8"))
        // An empty set returns no items at once, and the upload still pending stays listed in
        // attachmentState.
        assertEquals(emptyList<AttachmentItem>(), input.awaitAllUploads(emptySet()))
        assertEquals(1, input.attachmentState.value.attachmentState.size)
    }

    @Test
    fun aFailureWhoseMessageHasAPercentSignEndsItsUpload() = runBlocking {
        val input = controller()
        // A .full URI fails on the first check, with a message that contains a percent sign.
        input.uploadAttachment(ImageAttachmentInfo("content://files/clip.full"))
        // The picked file stops showing as uploading, and its failure is reported as it came.
        withTimeout(5_000) { input.attachmentState.first { state -> state.attachmentState.none { it.isUploading } } }
        // In the first test "%20" is decoded to a space. Here "% o" is no valid percent escape, so
        // the message is expected exactly as given.
        assertEquals(
            AnalyticsEvent.FILE_UPLOAD_ERROR to mapOf<Any?, Any?>("error" to "100% of the quota used"),
            tracked.last(),
        )
    }
}
