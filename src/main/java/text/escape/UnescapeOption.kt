package text.escape

/** How [NumericEntityUnescaper] treats a numeric entity without its closing semicolon. */
enum class UnescapeOption {
    SemiColonRequired,
    SemiColonOptional,
    ErrorIfNoSemiColon,
}
