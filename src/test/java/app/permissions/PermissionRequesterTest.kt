/*
 * Drives ActivityPermissionHandler through Robolectric's shadow of a ComponentActivity. A request
 * suspends inside an async coroutine. The test answers the recorded system dialog through
 * onRequestPermissionsResult, and the awaited result maps each Permission to granted or not. The
 * handler and the test share one PermissionDenialChecker, so the tests can read back which
 * refusals were stored as permanent. Unconfined dispatch and UNDISPATCHED start let each request
 * run up to its first suspension before the next test line, so the test can inspect the dialog or
 * start a second request at once.
 */
package app.permissions

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionRequesterTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
    private val denials = PermissionDenialChecker(activity, MainScope(), Dispatchers.IO)
    /**
     * With Dispatchers.Unconfined, the handler's work runs in whichever thread resumes it, here
     * the test thread.
     */
    private val handler = ActivityPermissionHandler(ActivityPermissionLauncher(activity), ContextPermissionChecker(activity), Dispatchers.Unconfined, denials)

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun request(vararg permissions: Permission) =
        GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { handler.requestPermissions(permissions.toList(), null) }

    @Test
    fun aRefusalWithoutRationaleIsAnsweredAndRememberedAsPermanent() {
        val answer = request(Permission.CAMERA_ACCESS, Permission.RECORD_AUDIO)
        // The system dialog was asked for both; the user grants the microphone and refuses the camera.
        val asked = shadowOf(activity).lastRequestedPermission
        // Both permissions go into one dialog, in the order they were requested.
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        activity.onRequestPermissionsResult(
            asked.requestCode,
            asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED),
        )
        val result = runBlocking { withTimeout(30_000) { answer.await() } }
        assertEquals(mapOf(Permission.CAMERA_ACCESS to false, Permission.RECORD_AUDIO to true), result.results)
        assertTrue(runBlocking { denials.isPermanentlyDenied(Permission.CAMERA_ACCESS) })
        assertFalse(runBlocking { denials.isPermanentlyDenied(Permission.RECORD_AUDIO) })
        // The answered request leaves no continuation behind in the handler.
        assertNull(handler.pendingContinuation)
    }

    @Test
    fun heldPermissionsAreGrantedWithoutPromptingAndANewRequestEndsTheOldOneAsDenied() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val held = runBlocking { withTimeout(30_000) { request(Permission.CAMERA_ACCESS).await() } }
        assertEquals(mapOf(Permission.CAMERA_ACCESS to true), held.results)
        // Null means no dialog was shown for a permission that was already held.
        assertNull(shadowOf(activity).lastRequestedPermission)

        // A second request while the first still waits finishes the first as all denied.
        val first = request(Permission.RECORD_AUDIO)
        // This request's Deferred is never awaited; what matters is its effect on the first
        // request.
        request(Permission.READ_CONTACTS)
        val firstResult = runBlocking { withTimeout(30_000) { first.await() } }
        assertEquals(mapOf(Permission.RECORD_AUDIO to false), firstResult.results)
    }

    @Test
    fun aReplacedRequestIsNotRememberedAsPermanentlyDenied() {
        val first = request(Permission.RECORD_AUDIO)
        request(Permission.READ_CONTACTS)
        runBlocking { withTimeout(30_000) { first.await() } }
        // The false that ended the replaced request came from the handler, not from a user
        // refusal, so nothing is stored as permanent.
        assertFalse(runBlocking { denials.isPermanentlyDenied(Permission.RECORD_AUDIO) })
    }
}
