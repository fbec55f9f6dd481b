package app.stats

/** One row of a stats table: its rank, picture, name and the value of each column. */
data class StatItem(
    val rank: Int?,
    val imageUrl: String?,
    val name: String,
    val values: List<String>,
)
