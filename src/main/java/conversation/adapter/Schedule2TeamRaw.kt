/*
 * Serializable team record: only name is required, and every other field defaults to null.
 */
package conversation.adapter

import kotlinx.serialization.Serializable

@Serializable
data class Schedule2TeamRaw(
	val teamId: Int? = null,
	val name: String,
	val abbreviation: String? = null,
	val logoImageURL: String? = null,
	val nickname: String? = null,
	val seasonYear: Int? = null
)
