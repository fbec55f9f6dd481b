package app.upload

import android.content.Context
import app.core2.ClientProvider
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import auth.AuthInitUseCase
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import media.ImageAttachmentInfo
import melbedor.UploadedFileSourceType
import pellevo.FileMetadata
import result.Result

/**
 * The file upload repository: uploads picked files to the back end's chat service (downscaled
 * and recompressed images, other files as they are) and remembers what it uploaded, by URI and by
 * metadata id. Uploads run on [dispatcher].
 */
class ApiSettings(
    val context: Context,
    val clientProvider: ClientProvider,
    val authInitUseCase: AuthInitUseCase?,
    val feedbackReporter: FeedbackReporter,
    val featureConfigRepository: FeatureConfigRepository,
    val dispatcher: CoroutineContext,
) : ApiConfig {
    /** Upload results by the URI they came from and by their metadata id. */
    val metadataCache: MutableMap<String, FileMetadata> = ConcurrentHashMap()

    /** The URI each uploaded metadata id came from. */
    val uriByMetadataId: MutableMap<String, String> = ConcurrentHashMap()

    override val localUris: Map<String, String> get() = uriByMetadataId

    override val uploadedFiles: Map<String, FileMetadata> get() = metadataCache

    /** A file uploaded before is not sent again: its earlier result is given back. */
    override suspend fun uploadFile(
        sourceType: UploadedFileSourceType,
        uri: ImageAttachmentInfo,
        options: UploadOptions,
    ): Result<FileMetadata> = withContext(dispatcher) {
        // FileUploadTask reads the cache when its flag is false.
        UploadFileAction(this@ApiSettings, uri.uri, false, options, sourceType).execute(this)
    }
}
