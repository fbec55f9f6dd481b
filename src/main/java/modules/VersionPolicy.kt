package modules

import android.content.Context

/** Chooses between the local and remote copies of a module. */
interface VersionPolicy {
    fun selectModule(context: Context, moduleId: String, versions: ModuleVersions): ModuleSelection
}
