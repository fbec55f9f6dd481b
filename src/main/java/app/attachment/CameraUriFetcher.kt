package app.attachment

import app.ui.LauncherCallback
import android.content.Context
import android.net.Uri
import app.camera.CameraCaptureFile
import kotlinx.coroutines.withContext
import runtime.MutableState2
import kotlinx.coroutines.Dispatchers

// Creates the camera capture URI off the main thread, stores it and hands it to the launcher.
class CameraUriFetcher(
    private val context: Context,
    private val onResult: LauncherCallback,
    private val uriState: MutableState2<Uri?>
) {
    suspend fun fetch() {
        // The capture file is created on the io dispatcher, so file work stays off the caller's
        // thread.
        val uri = withContext(
            Dispatchers.IO,
        ) { CameraCaptureFile(context).run() }
        // The uri is stored before the callback reads it back from the state; a null uri throws at
        // the non-null assertion.
        uriState.value = uri as Uri?
        onResult.onResult(uriState.value!!)
    }
}
