package config

/** Which kinds of crash data are collected. */
class FeatureSettings(
    @JvmField val collectReports: Boolean,
    @JvmField val collectAnrs: Boolean,
    @JvmField val collectBuildIds: Boolean,
)
