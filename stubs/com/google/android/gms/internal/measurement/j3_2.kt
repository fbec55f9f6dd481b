// Stand-in for Play services' measurement flags of one feature (not served).
package com.google.android.gms.internal.measurement

object j3_2 {
    @JvmField val a: MeasurementFlag = MeasurementFlag("measurement.j3.enabled", false)
}
