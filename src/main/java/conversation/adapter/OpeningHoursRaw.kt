/*
 * Serializable opening-hours data in which every field is optional, defaulting to null or an empty
 * list.
 */
package conversation.adapter

import kotlinx.serialization.Serializable

@Serializable
data class OpeningHoursRaw(
    val openNow: Boolean? = null,
    val weekdayDescriptions: List<String> = emptyList(),
    val nextCloseTime: String? = null,
    val nextOpenTime: String? = null
)
