// Stand-in for Play services' GoogleApiAvailabilityLight (minified pa.e_2): looks for the Play services package.
package pa

import android.content.Context
import android.content.pm.PackageManager

open class e_2 {
    /**
     * isGooglePlayServicesAvailable: 0 (SUCCESS) when the Play services package is installed at
     * [minApkVersion] or later, 2 (SERVICE_VERSION_UPDATE_REQUIRED) when older, 1 (SERVICE_MISSING) when absent.
     */
    open fun b(context: Context, minApkVersion: Int): Int = try {
        val info = context.packageManager.getPackageInfo(PACKAGE, 0)
        if (info.longVersionCode < minApkVersion) 2 else 0
    } catch (e: PackageManager.NameNotFoundException) {
        1
    }

    companion object {
        const val PACKAGE = "com.google.android.gms"

        /** The shared instance. */
        @JvmField
        val d = e_2()
    }
}
