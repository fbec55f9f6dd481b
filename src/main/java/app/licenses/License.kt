package app.licenses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A licence named in the bundled library metadata; [hash] is its key there. */
@Serializable
@SerialName("com.mikepenz.aboutlibraries.entity.License")
data class License(
    val name: String,
    val url: String?,
    val year: String? = null,
    val spdxId: String? = null,
    val licenseContent: String? = null,
    val hash: String,
)
