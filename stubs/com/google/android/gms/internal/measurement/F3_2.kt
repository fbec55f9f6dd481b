// Stand-in for Play services' measurement flags of one feature (not served).
package com.google.android.gms.internal.measurement

object F3_2 {
    private val enabled = MeasurementFlag("measurement.f3.enabled", false)

    @JvmStatic
    fun a(): Boolean = enabled.b() as Boolean
}
