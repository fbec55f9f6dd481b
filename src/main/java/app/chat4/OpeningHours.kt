package app.chat4

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty object decodes.
 */
@Serializable
data class OpeningHours(
    val isOpenNow: Boolean? = null,
    val weekdayDescriptions: List<String> = emptyList(),
    val nextCloseTimeEpochMillis: Long? = null,
    val nextOpenTimeEpochMillis: Long? = null,
) {
    /** Whether the place is open now; null when unknown. */
    val isOpen: Boolean? get() = isOpenNow

    /** When it next closes, in epoch milliseconds. */
    val nextCloseTime: Long? get() = nextCloseTimeEpochMillis

    /** When it next opens, in epoch milliseconds. */
    val nextOpenTime: Long? get() = nextOpenTimeEpochMillis
}
