/*
 * Reads a content URI, rejects files over the configured size limit, and uploads either the raw
 * bytes or, for images when the processing flag is on and quality is below 100, a downsampled,
 * scaled, EXIF-rotated and JPEG-compressed copy. FileUploadTask takes its inputs in the
 * constructor and does all its work in one suspend execute call, which sends an UploadFileRequest
 * through the given ChatClient. Shared state lives in ApiSettings: a metadata cache keyed by both
 * URI string and metadata ID, and an ID-to-URI map, both written only after a successful upload.
 */
package app.upload

import ai.x.grom.fileupload.GrokFileTooLargeException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.core.net.toUri
import app.feedback.FeatureFlag
import app.webview.WebViewLogEntry
import exif.ImageHeaderReader
import pellevo.ChatClient
import pellevo.FileMetadata
import pellevo.UploadFileRequest
import melbedor.UploadedFileSourceType
import java.io.ByteArrayOutputStream
import logging.LogLevel
import logging.Logger2
import okio.ByteString.Companion.toByteString

class FileUploadTask(
    private val sourceType: UploadedFileSourceType,
    private val uriString: String,
    private val options: UploadOptions,
    private val repository: ApiSettings,
    private val useCache: Boolean,
) {
    /**
     * Uploads the file at [uriString] to the Grok chat backend, optionally using cached metadata.
     *
     * @param grokClient Active chat client used for the gRPC upload call.
     * @return Metadata for the uploaded file, either from cache or from the upload response.
     */
    suspend fun execute(grokClient: ChatClient): FileMetadata {
        Logger2.sinksFor(LogLevel.Debug)?.forEach {
            it.debug("FileUploadRepo", "Starting upload for URI: $uriString", null)
        }

        val uri = uriString.toUri()
        // Get file name and type from uri for later use
        val fileName = uri.lastPathSegment ?: uriString
        val resolver = repository.context.contentResolver
        // A null MIME type from the resolver is treated as generic binary, which also keeps the
        // file out of the image path.
        val fileType = resolver.getType(uri) ?: "application/octet-stream"
        val localIsImage = fileType.startsWith("image/")

        // Check cache
        if (!useCache) {
            repository.metadataCache[uriString]?.let {
                Logger2.sinksFor(LogLevel.Debug)?.forEach { sink ->
                    sink.debug("FileUploadRepo", "Found cached file metadata for URI: $uriString", null)
                }
                return it
            }
        }

        // Check size
        val fileSize = resolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: 0L
        // A missing file descriptor leaves fileSize at 0, so the limit check passes and a later
        // stream open decides whether the upload can proceed. Example: maxFileSizeMb 10 gives
        // 10,485,760 bytes.
        val maxFileSize = options.maxFileSizeMb * 1_048_576 // MB to bytes
        // Only strictly larger files fail; a file exactly at the limit is uploaded.
        if (fileSize > maxFileSize) {
            Logger2.logError("FileUploadRepo", null, null, FileTooLargeLog(options.maxFileSizeMb, uriString, fileSize))
            throw GrokFileTooLargeException("File size exceeds ${options.maxFileSizeMb}MB limit", null)
        }

        val imageProcessingEnabled = repository.featureConfigRepository.isEnabled(
            FeatureFlag.ANDROID_IMAGE_PROCESSING_ENABLED
        )
        // All three conditions must hold; with quality 100 or more, images are sent byte for byte
        // like any other file.
        val shouldProcessImage =
            localIsImage && imageProcessingEnabled && options.quality < 100

        val byteArray = if (shouldProcessImage) {
            Logger2.sinksFor(LogLevel.Debug)?.forEach {
                it.debug("FileUploadRepo", "Starting image processing for URI: $uri", null)
            }
            // First open an input stream to get dimensions
            val inputStream = resolver.openInputStream(uri)
            // With inJustDecodeBounds set, the first decode fills only outWidth and outHeight and
            // allocates no pixels; it consumes the stream, which is why later steps reopen the
            // URI.
            val decodeOptions = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            val maxDimension = options.maxDimension
            // Open input stream and decode bounds (dimensions only)
            inputStream?.use { stream ->
                BitmapFactory.decodeStream(stream, null, decodeOptions)
            }

            val originalWidth = decodeOptions.outWidth
            val originalHeight = decodeOptions.outHeight
            var inSampleSize = 1

            // If bounds could not be read, outWidth and outHeight are negative, so no sampling
            // happens and the full decode below decides whether the image loads.
            val maxSide = maxOf(originalWidth, originalHeight)
            if (maxSide > maxDimension) {
                // Example: 4000x3000 with maxDimension 1024 gives halfSide 2000; 2000/1 >= 1024
                // doubles the size to 2, then 2000/2 = 1000 stops the loop, so the decoder yields
                // about 2000x1500. inSampleSize stays a power of two.
                val halfSide = maxSide / 2

                // Double inSampleSize while half of the longer side, divided by it,
                // still reaches the maximum dimension.
                while ((halfSide / inSampleSize) >= maxDimension) {
                    inSampleSize *= 2
                }
            }
            Logger2.sinksFor(LogLevel.Debug)?.forEach {
                it.debug("FileUploadRepo", "inSampleSize is $inSampleSize", null)
            }

            // Decode bitmap with inSampleSize set
            decodeOptions.apply {
                // The same Options object is reused, so inJustDecodeBounds must be reset or this
                // decode would again return no bitmap.
                inJustDecodeBounds = false
                this.inSampleSize = inSampleSize
            }

            // Open input stream again and decode bitmap
            val processedBitmap = resolver.openInputStream(uri)
                ?.use { stream ->
                    BitmapFactory.decodeStream(stream, null, decodeOptions)
                } ?: throw IllegalStateException("Failed to load image")

            // Scale down if still too large
            val scaledBitmap = if (processedBitmap.width > maxDimension ||
                processedBitmap.height > maxDimension
            ) {
                val ratio = processedBitmap.width.toFloat() / processedBitmap.height.toFloat()
                // Caps the longer side at maxDimension while keeping the aspect ratio. Example:
                // 2000x1500 gives ratio 1.333, so the width becomes 1024 and the height 1024 /
                // 1.333 = 768; square images take the else branch.
                val (newWidth, newHeight) = if (processedBitmap.width > processedBitmap.height) {
                    maxDimension to (maxDimension / ratio).toInt()
                } else {
                    (maxDimension * ratio).toInt() to maxDimension
                }
                Logger2.sinksFor(LogLevel.Debug)?.forEach {
                    it.debug(
                        "FileUploadRepo",
                        "Scale down bitmap from ${processedBitmap.width}x${processedBitmap.height} to ${newWidth}x$newHeight",
                        null
                    )
                }
                Bitmap.createScaledBitmap(processedBitmap, newWidth, newHeight, true)
            } else {
                processedBitmap
            }

            // Handle rotation (EXIF orientation: 3 = 180°, 6 = 90°, 8 = 270°)
            val rotatedBitmap = resolver.openInputStream(uri)?.use { inputStream ->
                val orientation = ImageHeaderReader(inputStream)
                    .readInt(1, "Orientation")

                // Orientation is read from a third, fresh stream because the decode streams are
                // already closed; if that stream cannot be opened, the scaled bitmap is kept
                // unrotated.
                val matrix = Matrix()
                when (orientation) {
                    6 -> {
                        matrix.postRotate(90f)
                        // Passing the matrix makes createBitmap return a new rotated bitmap, so
                        // for 90 and 270 degrees the width and height swap.
                        Bitmap.createBitmap(
                            scaledBitmap,
                            0,
                            0,
                            scaledBitmap.width,
                            scaledBitmap.height,
                            matrix,
                            true
                        )
                    }

                    3 -> {
                        matrix.postRotate(180f)
                        Bitmap.createBitmap(
                            scaledBitmap,
                            0,
                            0,
                            scaledBitmap.width,
                            scaledBitmap.height,
                            matrix,
                            true
                        )
                    }

                    8 -> {
                        matrix.postRotate(270f)
                        Bitmap.createBitmap(
                            scaledBitmap,
                            0,
                            0,
                            scaledBitmap.width,
                            scaledBitmap.height,
                            matrix,
                            true
                        )
                    }

                    else -> scaledBitmap
                }
            } ?: scaledBitmap

            val byteArrayOutputStream = ByteArrayOutputStream()

            val compressionQuality = options.quality.coerceIn(1, 100)
            Logger2.sinksFor(LogLevel.Debug)?.forEach {
                it.debug("FileUploadRepo", "Compress quality: $compressionQuality", null)
            }
            if (compressionQuality < 100) {
                // JPEG output is why the request below declares image/jpeg for every processed
                // image.
                rotatedBitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    options.quality,
                    byteArrayOutputStream
                )
            } else {
                rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            }

            // Clean up bitmaps
            if (rotatedBitmap != scaledBitmap) scaledBitmap.recycle()
            if (scaledBitmap != processedBitmap) processedBitmap.recycle()
            // The intermediate bitmaps above are recycled only when they are distinct objects from
            // the next stage, so one passed through unchanged is not recycled twice; the final
            // bitmap is freed last, after its bytes have been copied into the stream.
            rotatedBitmap.recycle()

            byteArrayOutputStream.toByteArray().also { bytes ->
                Logger2.sinksFor(LogLevel.Debug)?.forEach {
                    it.debug(
                        "FileUploadRepo",
                        "Image processing completed for URI: $uri, size: ${bytes.size} bytes",
                        null
                    )
                }
            }
        } else {
            Logger2.sinksFor(LogLevel.Debug)?.forEach {
                it.debug("FileUploadRepo", "Processing non-image file: $fileName", null)
            }
            Logger2.sinksFor(LogLevel.Debug)?.forEach {
                it.debug("FileUploadRepo", "Starting non-image file processing for URI: $uri", null)
            }
            // For non-image files, read the bytes directly
            repository.context.contentResolver.openInputStream(uri)?.use { inputStream ->
                ByteArrayOutputStream().apply {
                    // Reads the whole file into memory; the size check above is the only bound on
                    // this buffer.
                    inputStream.copyTo(this)
                }.toByteArray().also { bytes ->
                    Logger2.sinksFor(LogLevel.Debug)?.forEach {
                        it.debug(
                            "FileUploadRepo",
                            "Non-image file processing completed for URI: $uri, size: ${bytes.size} bytes",
                            null
                        )
                    }
                }
            } ?: run {
                // A null stream from the resolver ends the upload with an error instead of sending
                // empty content.
                val message = "Failed to open input stream for $uri"
                Logger2.logError("FileUploadRepo", null, null, WebViewLogEntry(message, 11))
                throw IllegalStateException(
                    message
                )
            }
        }
        // Processed images always carry the JPEG type regardless of the source format, while other
        // files keep the resolver's type or the binary fallback.
        val fileTypeToUse = if (shouldProcessImage) "image/jpeg" else fileType
        Logger2.sinksFor(LogLevel.Debug)?.forEach {
            it.debug(
                "FileUploadRepo",
                "Uploading file: $fileName, size: ${byteArray.size} bytes",
                null
            )
        }
        val request = UploadFileRequest(
            file_name = fileName,
            content_type = fileTypeToUse,
            file_content = byteArray.toByteString(),
            source = sourceType
        )
        // Any exception from the call propagates out of execute, so the cache writes below happen
        // only on success.
        val uploadFileResponse = grokClient.UploadFile().execute(request)

        Logger2.sinksFor(LogLevel.Info)?.forEach {
            it.info(
                null, null, "Upload successful for file: $fileName, metadata ID: ${uploadFileResponse.file_metadata_id}"
            )
        }
        // The response is stored under both the URI and its metadata ID in the same map, and the
        // reverse map lets callers find the source URI for an ID.
        repository.metadataCache[uriString] = uploadFileResponse
        repository.metadataCache[uploadFileResponse.file_metadata_id] = uploadFileResponse
        repository.uriByMetadataId[uploadFileResponse.file_metadata_id] = uriString
        return uploadFileResponse
    }
}
