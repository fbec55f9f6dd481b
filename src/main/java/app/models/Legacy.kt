/*
 * Serializable timeline URL variant with a URL and nullable title and subtitle.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.models.TimelineUrl.Legacy")
data class Legacy(val url: String, val title: String?, val subtitle: String?) : TimelineUrl()
