package ai.x.grom.chat

/** A card comparing several quotes over the same ranges ([periods]). */
data class FinanceComparisonCard(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val entities: List<ComparisonEntity>,
    val periods: List<String>,
)
