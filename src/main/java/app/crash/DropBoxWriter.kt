package app.crash

import android.content.Context
import android.os.DropBoxManager
import android.util.Log

/** Keeps a failure's stack trace in the system's DropBox, under the app's crash tag. */
object DropBoxWriter {
    const val TAG = "grom_app_crash"

    @JvmStatic
    fun add(context: Context, throwable: Throwable) {
        val dropBox = context.getSystemService(DropBoxManager::class.java)
            ?: throw IllegalStateException("no DropBox service")
        dropBox.addText(TAG, Log.getStackTraceString(throwable))
    }
}
