/*
 * Checks under Robolectric what the attachment launchers pass to a result launcher: the camera
 * fetcher's capture URI, and the inputs for the document and photo pickers. Both tests share one
 * LauncherCallback. Its holder carries an object ResultLauncher that only appends each launch
 * input to launched, in call order, so the assertions read launched by index.
 */
package app.attachment

import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.runtime.mutableStateOf
import app.conversation.LauncherAction
import app.ui.LauncherCallback
import app.ui.LauncherHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.ResultLauncher

@RunWith(RobolectricTestRunner::class)
class AttachmentLaunchTest {
    /**
     * Holds each launch input in call order. Each test starts with an empty list, because JUnit 4
     * builds a new test object for every test method.
     */
    private val launched = mutableListOf<Any?>()
    private val launcher = LauncherCallback(LauncherHolder().apply {
        launcher = object : ResultLauncher() {
            override fun launch(input: Any?) {
                launched += input
            }

            override fun unregister() = Unit
        }
    })

    @Test
    fun theCameraIsLaunchedWithANewCaptureFileOfTheApp() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val uriState = mutableStateOf<Uri?>(null)
        // The test expects this one call both to store a new URI in uriState and to launch with
        // that same URI, so launched holds exactly that URI.
        CameraUriFetcher(app, launcher, uriState).fetch()

        val uri = uriState.value!!
        assertEquals(listOf<Any?>(uri), launched)
        assertEquals("${app.packageName}.xexternalfileprovider", uri.authority)
        assertTrue(uri.lastPathSegment!!.startsWith("chat_camera_upload_"))
    }

    @Test
    fun documentsArePickedAsPdfsOrImagesAndPhotosThroughThePhotoPicker() {
        // Argument 2 is expected to launch the document picker with a MIME-type array, and 1 the
        // photo picker with a PickVisualMediaRequest. The order of the invoke calls fixes which
        // input sits at launched[0] and which at launched[1].
        LauncherAction(launcher, 2).invoke()
        LauncherAction(launcher, 1).invoke()

        assertArrayEquals(arrayOf("application/pdf", "image/*"), launched[0] as Array<*>)
        assertTrue(launched[1] is PickVisualMediaRequest)
    }
}
