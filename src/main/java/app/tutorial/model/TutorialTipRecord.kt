package app.tutorial.model

/**
 * How often a tutorial tip identified by [key] was shown and interacted with, and when first and
 * last (epoch milliseconds, null when it never happened).
 */
data class TutorialTipRecord(
    val key: String,
    val shownCount: Int,
    val firstShownDate: Long?,
    val lastShownDate: Long?,
    val interactionCount: Int,
    val firstInteractionDate: Long?,
    val lastInteractionDate: Long?,
)
