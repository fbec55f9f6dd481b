/*
 * Gathers display facts into a DeviceEnvInfo: dark mode from the app's appearance setting, with
 * the system night mode as fallback, plus pixel density and window size. readDeviceEnv suspends
 * because the dark-mode check waits for the first value of a settings flow.
 */
package app.core2

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.view.WindowManager
import chat.ChatDataProvider
import chatdata.SettingsRequest
import pellevo.DeviceEnvInfo
import kotlinx.coroutines.flow.first

class DeviceEnvReader(
    private val context: Context,
    private val settings: ChatDataProvider
) {
    /**
     * Suspends until the settings flow emits its first value. Only that value is used, so later
     * appearance changes are not seen by this call.
     */
    private suspend fun isDarkTheme(resources: Resources): Boolean {
        return when (SettingsRequest(settings.dataSource.dataFlow(), 0).first()) {
            "DIM", "LIGHTS_OUT" -> true
            "STANDARD" -> false
            // Any other appearance follows the system night mode
            else -> (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
    }

    suspend fun readDeviceEnv(): DeviceEnvInfo {
        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        val darkTheme = isDarkTheme(resources)
        val density = displayMetrics.density.toDouble()
        // On API 30 and above the size comes from the current window bounds; older devices use the
        // display metrics' pixel width and height.
        val windowSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.currentWindowMetrics.bounds.let { it.width() to it.height() }
        } else {
            displayMetrics.widthPixels to displayMetrics.heightPixels
        }
        // The screen fields get the same pair as the window fields, so the two sizes always match.
        return DeviceEnvInfo(
            darkMode = darkTheme,
            devicePixelRatio = density,
            windowWidth = windowSize.first,
            windowHeight = windowSize.second,
            screenWidth = windowSize.first,
            screenHeight = windowSize.second,
        )
    }
}
