/*
 * Stores a string list in a Bundle, copied into the ArrayList that putStringArrayList requires.
 */
package writers

import android.os.Bundle

/** Writing lists into bundles. */
object BundleWriter {
    @JvmStatic
    fun putStringList(bundle: Bundle, key: String, values: List<String>) {
        bundle.putStringArrayList(key, ArrayList(values))
    }
}
