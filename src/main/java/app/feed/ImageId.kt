/*
 * Inline string image id, serialized under a fixed name; toString returns the raw value.
 */
package app.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.image.api.model.ImageId")
@JvmInline
value class ImageId(val value: String) {
    override fun toString(): String = value
}
