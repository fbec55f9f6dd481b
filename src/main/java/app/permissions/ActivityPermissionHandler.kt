/*
 * Connects permission work to a ComponentActivity. While it is being constructed, it registers a
 * result launcher on that activity and adds an entry to the activity source's listeners. It also
 * opens system settings pages. Grant checks go through the delegated PermissionChecker, and
 * permanent-refusal checks go through PermissionDenialChecker.
 * CompactNumberFormatter.requestWithRationale uses both checks before it requests a permission or
 * opens a screen.
 */
package app.permissions

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import app.callbacks.SwitchResultCallback
import app.contracts.ResultContract
import app.permissions.LauncherRegistration as SwitchFunction1
import app.widget.PermissionNameMapper
import kotlin.coroutines.CoroutineContext

internal class ActivityPermissionHandler(
    activityObserver: ActivityPermissionLauncher,
    val permissionChecker: PermissionChecker,
    context: CoroutineContext,
    val checker: PermissionDenialChecker
) : PermissionRequester(context), PermissionChecker by permissionChecker {

    /**
     * Kotlin calls the activityObserver delegate on every read, so each use below sees whatever
     * activity the delegate supplies at that moment.
     */
    val activity: ComponentActivity by activityObserver

    /**
     * This runs during construction and reads activity, so the delegate must already supply one
     * here. AndroidX also requires registration to happen before that activity reaches STARTED.
     */
    var resultLauncher = activity
        .registerForActivityResult(ResultContract(2), SwitchResultCallback(this, 5))

    init {
        activityObserver.listeners.add(SwitchFunction1(this, 9))
    }

    fun openScreen(permissionScreen: PermissionScreen) {
        when (permissionScreen) {
            PermissionScreen.NOTIFICATION_SETTINGS -> {
                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("android.provider.extra.APP_PACKAGE", activity.applicationInfo.packageName)
                // Starting only when some activity resolves the intent keeps a device without this
                // settings page from throwing ActivityNotFoundException; in that case the call
                // does nothing.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
            }
            PermissionScreen.APP_SETTINGS -> {
                openAppSettings()
            }
            PermissionScreen.LOCATION_SETTINGS -> {
                val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
            }
            else -> {
                // Any other screen value falls back to the app details page, the same as
                // APP_SETTINGS.
                openAppSettings()
            }
        }
    }

    fun openAppSettings() {
        // fromParts builds a package URI from this app's own package name, so the details page
        // opens for this app.
        val intent = Intent(
            "android.settings.APPLICATION_DETAILS_SETTINGS",
            Uri.fromParts("package", activity.applicationInfo.packageName, null)
        )
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    fun shouldShowRationale(permission: Permission): Boolean {
        val permissionName = PermissionNameMapper.getPermissionName(permission)
        // A permission the mapper cannot name yields false instead of asking the activity.
        return permissionName?.let { name ->
            activity.shouldShowRequestPermissionRationale(name)
        } ?: false
    }

    /** The permission state, the system prompt's launcher and the refusals store, under the names the requests use. */
    val permissionStatus: ActivityPermissionHandler get() = this
    val permissionLauncher get() = resultLauncher
    val denialChecker: PermissionDenialChecker get() = checker

    fun hasPermission(permission: Permission): Boolean = isGranted(permission)

    /** Whether [permission] was refused for good (the system no longer prompts for it). */
    suspend fun awaitPermission(permission: Permission): Boolean = checker.isPermanentlyDenied(permission)
}
