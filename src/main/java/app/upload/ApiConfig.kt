package app.upload

import media.ImageAttachmentInfo
import melbedor.UploadedFileSourceType
import pellevo.FileMetadata
import result.Result

/** The file upload repository as the prompt input sees it: uploads one picked file to the back end. */
interface ApiConfig {
    /** Uploads [uri] within [options]; the back end's metadata of the file, or the failure. */
    suspend fun uploadFile(
        sourceType: UploadedFileSourceType,
        uri: ImageAttachmentInfo,
        options: UploadOptions,
    ): Result<FileMetadata>
}
