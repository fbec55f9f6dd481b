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
)
