// Stand-in for Play services' measurement task that sets a user property (minified W_2).
package com.google.android.gms.internal.measurement

class W_2(
    private val client: MeasurementClient,
    private val origin: String?,
    private val name: String,
    private val value: Any?,
    private val override: Boolean
) : Runnable {
    override fun run() = client.setUserProperty(origin, name, value)
}
