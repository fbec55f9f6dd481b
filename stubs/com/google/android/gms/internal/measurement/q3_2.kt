// Stand-in for Play services' holder of the flag set r3_2 (not served).
package com.google.android.gms.internal.measurement

class q3_2 private constructor() {
    @JvmField val x: FlagSupplier = FlagSupplier(r3_2())

    companion object {
        @JvmField val Y: q3_2 = q3_2()
    }
}
