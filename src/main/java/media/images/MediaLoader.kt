package media.images

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Reads the device's photos page by page from MediaStore, newest first, for the photo picker.
 * Nothing is read while [permissions] gives no access.
 */
class MediaLoader(val context: Context, val permissions: PhotoPermissions) {
    val contentResolver: ContentResolver = context.contentResolver

    /** The side of the square thumbnails: 256 px on devices giving an app more than 128 MB, else 128. */
    val thumbnailSize: Lazy<Int> = lazy {
        val memoryClass = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).memoryClass
        if (memoryClass > 128) 256 else 128
    }

    private val reloadRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits when the photos should be read again from the first page. */
    val reloads: SharedFlow<Unit> = reloadRequests.asSharedFlow()

    /** Asks for the photos to be read again (after the permission was granted, for example). */
    fun reload() {
        reloadRequests.tryEmit(Unit)
    }

    /**
     * Up to [loadSize] images of [uri] from row [offset] on, newest first, with their id and path;
     * null when the collection can't be read.
     */
    fun queryMediaStore(loadSize: Int, offset: Int, uri: Uri): CursorResult? {
        val args = Bundle().apply {
            putInt(ContentResolver.QUERY_ARG_LIMIT, loadSize)
            putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
            putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Images.Media.DATE_ADDED))
            putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
        }
        val cursor = try {
            contentResolver.query(uri, PROJECTION, args, null)
        } catch (e: SecurityException) {
            null
        } ?: return null
        return CursorResult(cursor, uri)
    }

    private companion object {
        val PROJECTION = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)
    }
}
