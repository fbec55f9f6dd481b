package app.upload

import media.ImageAttachmentInfo
import melbedor.UploadedFileSourceType
import pellevo.FileMetadata
import result.Result

/** The file upload repository as the prompt input sees it: uploads one picked file to the back end. */
interface ApiConfig {
    /** The device uri of each file this repository uploaded, by the file's metadata id. */
    val localUris: Map<String, String> get() = emptyMap()

    /** The back end's metadata of each file this repository uploaded, by its uri and its metadata id. */
    val uploadedFiles: Map<String, FileMetadata> get() = emptyMap()

    /** Uploads [uri] within [options]; the back end's metadata of the file, or the failure. */
    suspend fun uploadFile(
        sourceType: UploadedFileSourceType,
        uri: ImageAttachmentInfo,
        options: UploadOptions,
    ): Result<FileMetadata>
}
