/*
 * Serializable timeline URL variant that holds only a plain URL string.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.models.TimelineUrl.ExternalUrl")
data class ExternalUrl(val url: String) : TimelineUrl()
