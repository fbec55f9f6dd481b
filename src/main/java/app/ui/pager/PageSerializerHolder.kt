/*
 * Builds the serializer for the sealed Page type by hand, pairing its two subclasses, Conversation
 * and ImageFeed, with their generated serializers under one fixed serial name.
 */
package app.ui.pager

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object PageSerializerHolder {
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<Page> =
        SealedClassSerializer(
            "ai.x.grom.home.GrokHomePagerComponent.Page",
            Page::class,
            arrayOf(Page.Conversation::class, Page.ImageFeed::class),
            arrayOf(Page.Conversation.serializer(), Page.ImageFeed.serializer()),
        )
}
