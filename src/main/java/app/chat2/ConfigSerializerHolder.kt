/*
 * Defines the component configuration as a sealed set of two singleton objects; their explicit
 * serial names are written as the type discriminator in encoded data.
 */
package app.chat2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable configuration of the conversation component: either [Chat] or [Home].
 */
@Serializable
@SerialName("ai.x.grom.conversation.DefaultGrokConversationComponent.Config")
public sealed interface Config {

    /**
     * Changing either serial name changes the encoded form.
     */
    @SerialName("ai.x.grom.conversation.DefaultGrokConversationComponent.Config.Chat")
    @Serializable
    public object Chat : Config

    @SerialName("ai.x.grom.conversation.DefaultGrokConversationComponent.Config.Home")
    @Serializable
    public object Home : Config
}
