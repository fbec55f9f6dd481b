package app.activity

import android.os.Bundle
import android.os.Parcelable

/** Bundle reads of API 34 and later (the class-checked overloads). */
object BundleApi34 {
    @JvmStatic
    fun <T : Parcelable> getParcelableArrayList(bundle: Bundle, key: String, clazz: Class<T>): ArrayList<T>? =
        bundle.getParcelableArrayList(key, clazz)
}
