// Stand-in for Play services' supplier of the measurement configuration values (not served).
package com.google.android.gms.internal.measurement

object k3_2 {
    @JvmField val Y: FlagSupplier = FlagSupplier(m3_2)
}
