/*
 * Pairs a query cursor with the collection URI that its row ids are appended to.
 */
package media.images

import android.database.Cursor
import android.net.Uri

data class CursorResult(val cursor: Cursor, val baseUri: Uri)
