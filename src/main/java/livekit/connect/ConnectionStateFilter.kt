/*
 * A predicate that returns true for every connection state except CONNECTED.
 */
package livekit.connect

import io.livekit.android.room.ConnectionState

class ConnectionStateFilter : suspend (ConnectionState) -> Boolean {
    override suspend operator fun invoke(connectionState: ConnectionState): Boolean =
        connectionState != ConnectionState.CONNECTED
}
