package telemetry

/** The graph's factory of the app's telemetry; its product is not in the build yet. */
class TelemetryFactory(
    @JvmField val context: gg.a_2,
    @JvmField val scope: gg.a_2,
    @JvmField val ioContext: gg.a_2,
    @JvmField val telemetryContext: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? =
        throw IllegalStateException("the telemetry of TelemetryFactory is not in the build yet")
}
