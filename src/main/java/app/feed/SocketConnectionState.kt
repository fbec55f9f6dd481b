/*
 * Models the image feed socket's four states for kotlinx.serialization: the three states without
 * data are objects with fixed serial names, and Error carries its message through a serializer of
 * its own.
 */
package app.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The state of the image feed's socket; serialized by [SocketConnectionStateSerializer]. */
sealed class SocketConnectionState {
    @Serializable
    @SerialName("ai.x.grom.image.api.model.SocketConnectionState.Connected")
    data object Connected : SocketConnectionState()

    @Serializable
    @SerialName("ai.x.grom.image.api.model.SocketConnectionState.Connecting")
    data object Connecting : SocketConnectionState()

    @Serializable
    @SerialName("ai.x.grom.image.api.model.SocketConnectionState.Disconnected")
    data object Disconnected : SocketConnectionState()

    @Serializable(with = SocketConnectionStateErrorSerializer::class)
    data class Error(val message: String) : SocketConnectionState()
}
