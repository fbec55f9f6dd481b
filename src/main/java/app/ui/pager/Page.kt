package app.ui.pager

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A page of the home pager: the conversation, or the image feed. */
@Serializable(with = PageSerializer::class)
sealed interface Page {
    @Serializable
    @SerialName("ai.x.grom.home.GrokHomePagerComponent.Page.Conversation")
    data object Conversation : Page

    @Serializable
    @SerialName("ai.x.grom.home.GrokHomePagerComponent.Page.ImageFeed")
    data object ImageFeed : Page
}

/** Serializes [Page] by its sealed cases. */
object PageSerializer : kotlinx.serialization.KSerializer<Page> by PageSerializerHolder.serializer()
