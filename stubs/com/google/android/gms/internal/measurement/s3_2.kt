// Stand-in for Play services' measurement flags of one feature (not served).
package com.google.android.gms.internal.measurement

object s3_2 {
    @JvmField val b: MeasurementFlag = MeasurementFlag("measurement.s3.enabled", false)
}
