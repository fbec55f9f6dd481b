/*
 * Runs one file upload through n2_2.A0, passing it the repository's chat client, auth init use
 * case, feedback reporter and the "upload_file" label.
 */
package app.upload

import com.google.android.gms.internal.measurement.n2_2
import pellevo.FileMetadata
import melbedor.UploadedFileSourceType
import kotlinx.coroutines.CoroutineScope

class UploadFileAction(
    private val repository: ApiSettings,
    private val uriString: String,
    private val useCache: Boolean,
    private val options: UploadOptions,
    private val sourceType: UploadedFileSourceType,
) {
    suspend fun execute(scope: CoroutineScope): result.Result2<FileMetadata> {
        val client = repository.clientProvider.chatClient()
        // The lambda receives a client from A0 and runs a fresh FileUploadTask with it, so each
        // execute call performs its own upload.
        return n2_2.A0(
            client,
            repository.authInitUseCase,
            repository.feedbackReporter,
            "upload_file"
        ) { grpcClient ->
            FileUploadTask(sourceType, uriString, options, repository, useCache).execute(grpcClient)
        }
    }
}
