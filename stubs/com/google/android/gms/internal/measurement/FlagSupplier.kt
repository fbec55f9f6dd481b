// Stand-in for Play services' memoizing supplier of a flag set (not served): holds the one set it gives.
package com.google.android.gms.internal.measurement

class FlagSupplier(@JvmField val x: Any) {
    fun get(): Any = x
}
