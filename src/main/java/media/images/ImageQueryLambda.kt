/*
 * Loads one page of device images from MediaStore, treating the cursor string as a numeric row
 * offset. It queries the primary external image collection first and, on Android Q and later,
 * falls back to other external volumes. Each row becomes a LocalPhoto with an optional thumbnail
 * and a screenshot flag taken from its file path. The returned context carries the next offset, or
 * null when the page came back short.
 */
package media.images

import android.content.ContentUris
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import app.feed.LocalPhoto
import java.io.IOException
import outcome.Success

internal fun MediaLoader.queryImages(
    cursor: String?,
    loadSize: Int
): Success<ActionContext> {
    // A null or non-numeric cursor starts at row 0, while "40" resumes at row 40.
    val offset = cursor?.toIntOrNull() ?: 0

    // Try a series of known "images" collections (primary first).
    val cursorResult = run {
        // Without granted permission no query runs, so the page is empty and, with rowsRead at 0,
        // the next cursor is null.
        if (!permissions.current().isGranted()) return@run null

        // 1) Primary external first
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            .let { uri -> queryMediaStore(loadSize, offset, uri) }
            ?: run {
                // 2) Fallback to other external volumes ONLY on Q+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Volumes are tried lazily in order, so no further volume is queried once one
                    // returns a non-null result.
                    MediaStore.getExternalVolumeNames(context)
                        .asSequence()
                        .mapNotNull { volume ->
                            MediaStore.Images.Media.getContentUri(volume)
                                .let { uri -> queryMediaStore(loadSize, offset, uri) }
                        }
                        .firstOrNull()
                } else {
                    null // no alternate volumes pre-Q
                }
            }
    }

    // Counts every row visited, including rows skipped for a null path, so the offset advances by
    // rows read rather than by photos kept.
    var rowsRead = 0
    val photos: List<LocalPhoto> = cursorResult?.let { result ->
        buildList {
            // use closes the cursor even when reading a row throws.
            result.cursor.use { c ->
                val idCol  = c.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val pathCol = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)

                while (c.moveToNext()) {
                    rowsRead++
                    val id   = c.getLong(idCol)
                    val data = c.getString(pathCol) ?: continue

                    val uri = ContentUris.withAppendedId(result.baseUri, id)
                    val uriString = uri.toString()

                    val thumbnail: Bitmap? =
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            // loadThumbnail needs API 29.
                            null
                        } else {
                            // An I/O failure or running out of memory leaves this photo without a
                            // thumbnail instead of failing the whole page.
                            try {
                                val s = thumbnailSize.value
                                contentResolver.loadThumbnail(
                                    /* uri = */ uri,
                                    /* size = */ Size(s, s),
                                    /* signal = */ null
                                )
                            } catch (_: IOException) {
                                null
                            } catch (_: OutOfMemoryError) {
                                null
                            }
                        }

                    // Paths in screenshot folders mark the photo as a screenshot.
                    val lower = data.lowercase()
                    // The path is lowercased first, so
                    // /storage/emulated/0/Pictures/Screenshots/a.png matches "/screenshots/".
                    val isScreenshot = (lower.contains("/screenshots/") ||
                            lower.contains("/screenshot/") ||
                            lower.contains("screencapture"))

                    add(
                        LocalPhoto(
                            /* id = */ id,
                            /* uri = */ uriString,
                            /* isScreenshot = */ isScreenshot,
                            /* thumbnail = */ thumbnail
                        )
                    )
                }
            }
        }
    } ?: emptyList()

    // Example: offset 40, loadSize 20 and 20 rows read give a next cursor of 60, while 13 rows
    // read signal the end and give null.
    val nextHash =
        if (rowsRead < loadSize) null
        else offset + rowsRead

    return Success(value = ActionContext(nextHash, photos))
}
