/*
 * Holds one compact-number unit: its divisor, suffix and one-decimal cutoff.
 */
package app.permissions

data class UnitInfo(
    val divider: Int,
    val unit: String,
    val decimalThreshold: Double
)
