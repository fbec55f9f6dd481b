/*
 * Serializable timeline URL variant naming a timeline by ID, with string parameters and optional
 * labels.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.models.TimelineUrl.UrtEndpoint")
data class UrtEndpoint(
    val timelineId: String,
    val params: Map<String, String>,
    val title: String?,
    val subtitle: String?
) : TimelineUrl()
