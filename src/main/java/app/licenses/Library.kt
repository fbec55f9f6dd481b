package app.licenses

import app.about.entity.Developer
import app.about.entity.Funding
import app.about.entity.Organization
import app.about.entity.Scm
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One library listed on the licences screen, from the bundled library metadata. */
@Serializable
@SerialName("com.mikepenz.aboutlibraries.entity.Library")
data class Library(
    val uniqueId: String,
    val artifactVersion: String?,
    val name: String,
    val description: String?,
    val website: String?,
    val developers: List<Developer>,
    val organization: Organization?,
    val scm: Scm?,
    val licenses: Set<License> = emptySet(),
    val funding: Set<Funding> = emptySet(),
    val tag: String? = null,
)
