package history.ui

import kotlinx.serialization.Serializable

/** A screen on the history root's stack: the conversation history or the settings. */
@Serializable
sealed interface Config {
    @Serializable
    data object History : Config

    @Serializable
    data object Settings : Config
}
