// Stand-in for Play services' measurement flag (not served): a named value, read from the system property of its name, else its default.
package com.google.android.gms.internal.measurement

class MeasurementFlag(@JvmField val name: String, @JvmField val defaultValue: Any?) {
    /** The flag's current value, of its default's type. */
    fun b(): Any? {
        val raw = System.getProperty(name) ?: return defaultValue
        return when (defaultValue) {
            is Boolean -> raw.toBoolean()
            is Long -> raw.toLongOrNull() ?: defaultValue
            else -> raw
        }
    }
}
