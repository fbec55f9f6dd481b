package config

/** Crash-reporting settings, valid until [expiresAtMs]; on-demand uploads are rate limited with backoff. */
class CrashSettings(
    @JvmField val expiresAtMs: Long,
    @JvmField val sessionSettings: SessionSettings,
    @JvmField val featureSettings: FeatureSettings,
    @JvmField val onDemandUploadRatePerMinute: Double,
    @JvmField val onDemandBackoffBase: Double,
    @JvmField val onDemandBackoffStepDurationSeconds: Int,
)
