package app.restore

import android.os.Bundle
import common.ListUtils
import lists.ListJoiner
import writers.BundleWriter

/**
 * Registers itself under the "androidx.savedstate.Restarter" key and saves the names of the
 * added classes as a string list under "classes_to_restore".
 */
public class SavedStateRestarter(registry: SavedStateRegistry) : SavedStateProvider {
    /**
     * A LinkedHashSet keeps names in the order first added and stores a repeated name once, so
     * adding the same class twice saves it once.
     */
    val classesToRestore: LinkedHashSet<String> = LinkedHashSet()

    init {
        registry.registerSavedStateProvider(BUNDLE_LOCATION, this)
    }

    override fun saveState(): Bundle {
        val bundle = ListUtils.bundleOf(*arrayOf<Pair<String, Any?>>())
        // The list is rebuilt from the set on every save, so names added after one save appear in
        // the next.
        BundleWriter.putStringList(bundle, BUNDLE_KEY_CLASSES, ListJoiner.toList(classesToRestore))
        return bundle
    }

    fun addClass(className: String) {
        classesToRestore += className
    }

    private companion object {
        private const val BUNDLE_LOCATION = "androidx.savedstate.Restarter"
        private const val BUNDLE_KEY_CLASSES = "classes_to_restore"
    }
}
