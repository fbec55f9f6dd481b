/*
 * Checks the image loader against a fake MediaStore provider that serves five rows and pages them
 * by the offset and limit in the query's Bundle. With the read permission granted, the loader is
 * paged two rows at a time. The row without a path is skipped but still advances the next key, and
 * a short page ends the paging. Without the permission, the loader returns an empty page with no
 * next key.
 */
package media.images

import android.Manifest
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageQueryTest {
    /** MediaStore's images: rows (id, path), paged by the query's limit and offset. */
    class Images : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, args: Bundle?, signal: CancellationSignal?): Cursor {
            // Both values are read from the Bundle query arguments, and a missing key reads as 0;
            // a limit of 0 would give an empty page.
            val offset = args!!.getInt(ContentResolver.QUERY_ARG_OFFSET)
            val limit = args.getInt(ContentResolver.QUERY_ARG_LIMIT)
            return MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)).apply {
                // For example, offset 2 and limit 2 drop rows 5 and 4 and return rows 3 and 2,
                // where row 2 has a null path.
                for (row in rows.drop(offset).take(limit)) addRow(row)
            }
        }
        /**
         * The older query overload returns no cursor, so only the Bundle form above can serve
         * rows.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()
    private val loader = MediaLoader(app, PhotoPermissions.of(app))

    init {
        // The provider is registered under the MediaStore authority, so the loader's content
        // queries reach it.
        Robolectric.setupContentProvider(Images::class.java, MediaStore.AUTHORITY)
    }

    @Test
    fun photosArePagedAndScreenshotsAreMarked() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val first = loader.queryImages(null, 2).value
        assertEquals(listOf(5L, 4L), first.photos.map { it.id })
        // Of the first two rows, only row 4's path lies in a Screenshots folder, and only that row
        // is expected to be marked.
        assertEquals(listOf(false, true), first.photos.map { it.isScreenshot })
        assertEquals("content://media/external/images/media/5", first.photos[0].uri)
        // The next key counts rows read so far: two after the first page.
        assertEquals(2, first.nextKey)
        // The row without a path is left out but still read, so the paging goes on after it.
        val second = loader.queryImages(first.nextKey.toString(), 2).value
        assertEquals(listOf(3L), second.photos.map { it.id })
        // Rows 3 and 2 were both read, so the key moves from 2 to 4 even though only one photo
        // came back.
        assertEquals(4, second.nextKey)
        // The short last page ends the paging.
        val last = loader.queryImages(second.nextKey.toString(), 2).value
        assertEquals(listOf(1L), last.photos.map { it.id })
        // Offset 4 leaves one row, fewer than the limit of 2, so no further key is given.
        assertNull(last.nextKey)
    }

    @Test
    fun withoutPhotoPermissionNothingIsRead() {
        // No permission is granted in this test, so the loader reads no rows at all.
        val page = loader.queryImages(null, 2).value
        assertEquals(emptyList<Any>(), page.photos)
        assertNull(page.nextKey)
    }

    companion object {
        val rows = listOf(
            arrayOf<Any?>(5L, "/sdcard/DCIM/Camera/IMG_5.jpg"),
            arrayOf<Any?>(4L, "/sdcard/Pictures/Screenshots/Screenshot_4.png"),
            arrayOf<Any?>(3L, "/sdcard/DCIM/Camera/IMG_3.jpg"),
            arrayOf<Any?>(2L, null),
            arrayOf<Any?>(1L, "/sdcard/DCIM/Camera/IMG_1.jpg"),
        )
    }
}
