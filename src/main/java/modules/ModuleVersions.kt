package modules

import android.content.Context

/** The versions of a module found on the device: bundled locally and available remotely (0 when none). */
interface ModuleVersions {
    fun getLocalVersion(context: Context, moduleId: String): Int

    fun getRemoteVersion(context: Context, moduleId: String, forceStaging: Boolean): Int
}
