package app.init

import android.os.Build

/**
 * Builds one of the locator's values when first read: kind 0 the device description, any other
 * kind the User-Agent header sent with every request, which includes that description.
 */
class LocatorInitializer(private val locator: ServiceLocator, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        0 -> "Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL}"
        else -> "ai.x.grom/$APP_VERSION (${locator.firstLazy.value})"
    }

    private companion object {
        const val APP_VERSION = "1.1.05-release.03"
    }
}
