package app.about.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where a library's source is kept, from the bundled library metadata. */
@Serializable
@SerialName("com.mikepenz.aboutlibraries.entity.Scm")
data class Scm(
    val connection: String?,
    val developerConnection: String?,
    val url: String?,
)
