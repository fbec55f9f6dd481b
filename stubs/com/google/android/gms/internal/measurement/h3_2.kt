// Stand-in for Play services' holder of the flag set i3_2 (not served).
package com.google.android.gms.internal.measurement

class h3_2 private constructor() {
    @JvmField val x: FlagSupplier = FlagSupplier(i3_2())

    companion object {
        @JvmField val Y: h3_2 = h3_2()
    }
}
