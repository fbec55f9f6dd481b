package app.about.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The organisation that publishes a library, from the bundled library metadata. */
@Serializable
@SerialName("com.mikepenz.aboutlibraries.entity.Organization")
data class Organization(
    val name: String,
    val url: String?,
)
