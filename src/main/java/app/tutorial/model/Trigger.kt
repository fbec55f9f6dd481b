/*
 * Serializable trigger holding an operator string and a list of polymorphically serialized
 * conditions.
 */
package app.tutorial.model

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.tutorial.Trigger")
data class Trigger(
    val operator: String,
    val conditions: List<@Polymorphic Any>
)
