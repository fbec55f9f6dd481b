/*
 * Wraps a feed section's identifier string as a serializable inline value class.
 */
package app.feed

import kotlin.jvm.JvmInline
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Identifier of a feed section.
 */
@Serializable
@SerialName("ai.x.grom.image.api.model.GrokImageFeedContract.FeedSectionId")
@JvmInline
value class FeedSectionId(val value: String) {
    /**
     * Prints the wrapper name around the raw value, unlike RequestId, which prints only the value.
     */
    override fun toString(): String = "FeedSectionId(value=$value)"
}
