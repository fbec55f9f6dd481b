package theme

/** The app's spacing steps, in dp (the name is the app's merged class's). */
object ImagePost {
    @JvmField val spacingXSmall = 4f
    @JvmField val spacingSmall = 8f
    @JvmField val spacingMedium = 12f
    @JvmField val spacingLarge = 16f
    @JvmField val spacingXLarge = 24f
    @JvmField val spacingXXLarge = 32f
}
