package app.chat4

import kotlinx.serialization.Serializable

@Serializable
data class FinanceCardComparison(
    val id: CardId,
    val type: String = "finance_card",
    val createdAt: String? = null,
    val timeZoneId: String? = null,
    val entities: List<FinanceEntity>,
    val durations: List<String>,
) : Labeled {

    /**
     * Declared with no fields so the compiler can attach generated members to it.
     */
    override fun label(): String = throw NullPointerException()

    companion object
}
