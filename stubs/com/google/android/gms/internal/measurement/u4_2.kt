// Stand-in for Play services' measurement flags of one feature (not served).
package com.google.android.gms.internal.measurement

object u4_2 {
    @JvmField val a: MeasurementFlag = MeasurementFlag("measurement.u4.enabled", false)
}
