package messaging

/** The graph's bindings that the app's notifications are built from. */
class NotificationFactory(
    @JvmField val analytics: gg.a_2,
    @JvmField val featureConfig: gg.a_2,
    @JvmField val credentials: gg.a_2,
    @JvmField val telemetry: gg.a_2,
    @JvmField val messaging: gg.a_2,
    @JvmField val notificationStore: gg.a_2,
)
