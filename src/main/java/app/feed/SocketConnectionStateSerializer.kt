/*
 * Builds a polymorphic serializer for SocketConnectionState that pairs each of its four subclasses
 * with a serializer, using SocketConnectionStateErrorSerializer for Error. Each call builds a new
 * instance.
 */
package app.feed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object SocketConnectionStateSerializer {

  @OptIn(InternalSerializationApi::class)
  fun serializer(): KSerializer<SocketConnectionState> {
    // The two arrays are matched by position, so each subclass and its serializer must sit at the
    // same index.
    return SealedClassSerializer(
      "ai.x.grom.image.api.model.SocketConnectionState",
      SocketConnectionState::class,
      arrayOf(
        SocketConnectionState.Connected::class,
        SocketConnectionState.Connecting::class,
        SocketConnectionState.Disconnected::class,
        SocketConnectionState.Error::class,
      ),
      arrayOf(
        SocketConnectionState.Connected.serializer(),
        SocketConnectionState.Connecting.serializer(),
        SocketConnectionState.Disconnected.serializer(),
        SocketConnectionStateErrorSerializer,
      ),
    )
  }
}
