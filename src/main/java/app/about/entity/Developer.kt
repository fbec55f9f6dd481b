/*
 * Serializable holder for a developer's name and organisation URL, either of which may be null.
 */
package app.about.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.mikepenz.aboutlibraries.entity.Developer")
data class Developer(
    val name: String?, val organisationUrl: String?
)
