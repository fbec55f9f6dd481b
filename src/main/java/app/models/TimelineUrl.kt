package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Where a link in a timeline leads: an outside address, a legacy link or a timeline endpoint.
@Serializable
@SerialName("com.x.models.TimelineUrl")
sealed class TimelineUrl
