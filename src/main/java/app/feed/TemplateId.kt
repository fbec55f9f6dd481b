/*
 * Inline string template id, serialized under a fixed name.
 */
package app.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.image.api.model.TemplateId")
@JvmInline
value class TemplateId(val value: String)
