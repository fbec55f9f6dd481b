/*
 * Serializable team record; the two-argument constructor sets logo to an empty string and url to
 * null.
 */
package conversation.adapter

import kotlinx.serialization.Serializable

@Serializable
data class TeamInfo(
    val name: String,
    val logo: String,
    val score: Int? = null,
    val url: String? = null
) {
    constructor(name: String, score: Int?) : this(name, "", score, null)
}
