// Stand-in for AndroidX Core Performance's DevicePerformance (minified g6.a_2; Google's Maven only).
package g6

interface a_2 {
    /** The device's media performance class: an SDK level such as 33 or 34, or 0 when none is declared. */
    fun a(): Int
}
