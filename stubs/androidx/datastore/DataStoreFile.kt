// Stand-in for AndroidX DataStore's Context.dataStoreFile (not served): a store's file under the
// app's files/datastore folder.
package androidx.datastore

import android.content.Context
import java.io.File

fun Context.dataStoreFile(fileName: String): File = File(applicationContext.filesDir, "datastore/$fileName")
