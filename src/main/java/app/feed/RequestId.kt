/*
 * Wraps a single generation request's identifier string as a serializable inline value.
 */
package app.feed

import kotlin.jvm.JvmInline
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Identifier of a single generation request. */
@Serializable
@SerialName("ai.x.grom.image.api.model.RequestId")
@JvmInline
value class RequestId(val value: String) {
    /**
     * Prints the bare value with no wrapper name.
     */
    override fun toString(): String = value
}
