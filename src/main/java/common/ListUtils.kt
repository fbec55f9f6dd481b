/*
 * Builds an Android Bundle from key-value pairs, choosing each value's put method by its runtime
 * type.
 */
package common

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/** Building bundles from key-value pairs. */
object ListUtils {
    /** A bundle holding [pairs]; a value of a type a bundle can't hold is rejected. */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
        val bundle = Bundle(pairs.size)
        // Pairs are put in order, so a repeated key keeps its last value.
        for ((key, value) in pairs) {
            // Branch order matters: String is a CharSequence and Bundle is a Parcelable, so the
            // narrower type is tested first.
            when (value) {
                // A null value still stores its key, mapped to null.
                null -> bundle.putString(key, null)
                is Boolean -> bundle.putBoolean(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is String -> bundle.putString(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is Serializable -> bundle.putSerializable(key, value)
                else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
            }
        }
        return bundle
    }
}
