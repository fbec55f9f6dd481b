/*
 * Checks that PermissionDenialChecker reads its permanent-denial flags from a preferences
 * DataStore. A flag written for one permission is seen by a fresh checker for that permission
 * only. A store file that cannot be parsed reads as no denial at all, not as an exception.
 */
package app.permissions

import androidx.datastore.preferences.core.edit
import com.google.android.gms.internal.measurement.O1
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PermissionDenialCheckerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * A new checker on each call, so a read goes through a different instance from the one that
     * wrote the flag.
     */
    private fun checker() = PermissionDenialChecker(context, MainScope(), Dispatchers.IO)

    @Test
    fun aRefusalRecordedInTheStoreIsPermanentOnlyForThatPermission() = runBlocking {
        // What PermissionRequester writes after a refusal the system gives no rationale for.
        checker().dataStore.edit { it[O1.y("permanently_denied_${Permission.CAMERA_ACCESS.name}")] = true }

        val later = checker()
        // The key is built from the enum constant's name, so only CAMERA_ACCESS matches the
        // written flag and RECORD_AUDIO stays false.
        assertTrue(later.isPermanentlyDenied(Permission.CAMERA_ACCESS))
        assertFalse(later.isPermanentlyDenied(Permission.RECORD_AUDIO))
    }

    @Test
    fun anUnreadableStoreCountsAsNothingDenied() = runBlocking {
        val file = File(context.filesDir, "datastore/permissions")
        file.parentFile!!.mkdirs()
        // Bytes that do not form a valid preferences file are written where the test expects the
        // store's file to be, before any checker opens it.
        file.writeText("permanently_denied_CAMERA_ACCESS\u0000boolean=maybe\n")

        assertFalse(checker().isPermanentlyDenied(Permission.CAMERA_ACCESS))
    }
}
