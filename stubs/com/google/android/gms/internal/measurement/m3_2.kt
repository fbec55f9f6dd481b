// Stand-in for Play services' measurement configuration values (not served).
package com.google.android.gms.internal.measurement

object m3_2 {
    @JvmField val b: MeasurementFlag = MeasurementFlag("measurement.m3.long_value", 0L)
    @JvmField val e: MeasurementFlag = MeasurementFlag("measurement.m3.string_value", null)
    @JvmField val o0: MeasurementFlag = MeasurementFlag("measurement.m3.int_value", 0L)
}
