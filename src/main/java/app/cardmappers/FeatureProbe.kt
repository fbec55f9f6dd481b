package app.cardmappers

/** Probes for a platform feature; [supported] tells whether one can be made here. */
class FeatureProbe {
    companion object {
        @JvmField
        val supported: Boolean = android.os.Build.VERSION.SDK_INT >= 28
    }
}
