// Stand-in for Play services' holder of the flag set t4_2 (not served).
package com.google.android.gms.internal.measurement

class s4_2 private constructor() {
    @JvmField val x: FlagSupplier = FlagSupplier(t4_2())

    companion object {
        @JvmField val Y: s4_2 = s4_2()
    }
}
