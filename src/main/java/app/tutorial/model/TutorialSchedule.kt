/*
 * Serializable schedule with optional settings stored under global_settings and polymorphic tips
 * that default to an empty list.
 */
package app.tutorial.model

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.tutorial.TutorialSchedule")
data class TutorialSchedule(
    @SerialName("global_settings") val globalSettings: GlobalSettings? = null,
    val tips: List<@Polymorphic Any?> = emptyList()
)
