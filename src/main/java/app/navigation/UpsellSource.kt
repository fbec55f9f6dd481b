package app.navigation

/** Where an upgrade offer was opened from. */
enum class UpsellSource {
    RateLimit,
}
