/*
 * Serializable pair of a funding platform and its URL, both required and non-null.
 */
package app.about.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.mikepenz.aboutlibraries.entity.Funding")
data class Funding(
    val platform: String,
    val url: String
)
