package app.request

import android.os.Build

/**
 * The app and device a data-gateway request comes from: the API [version] and app name the caller
 * gives (a name not given is not sent), and the device's maker, OS level and model, read from the
 * platform.
 */
class VersionInfo(
    @JvmField val version: String?,
    @JvmField val appName: String? = null,
    @JvmField val deviceVendor: String? = Build.MANUFACTURER,
    @JvmField val osVersion: Int = Build.VERSION.SDK_INT,
    @JvmField val deviceModel: String? = Build.MODEL,
)
