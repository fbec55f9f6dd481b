package common

import com.google.android.gms.internal.measurement.MeasurementFlag
import com.google.android.gms.internal.measurement.m3_2

/** The measurement configuration values that the crash settings read, loaded together on first use. */
object ChildPageState {
    @JvmField
    val ITEMS: List<MeasurementFlag> = listOf(m3_2.b, m3_2.e, m3_2.o0)
}
