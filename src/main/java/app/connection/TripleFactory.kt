/*
 * Packs three values into a Triple with the same shape ConnectionStateMapper reads: feed state,
 * connection status, flag, in that order.
 */
package app.connection

import app.config.ConnectionStatus
import app.feed.ConnectionState

internal object TripleFactory :
    suspend (ConnectionState, ConnectionStatus, Boolean) -> Triple<ConnectionState, ConnectionStatus, Boolean> {
    override suspend fun invoke(
        first: ConnectionState,
        second: ConnectionStatus,
        third: Boolean
    ): Triple<ConnectionState, ConnectionStatus, Boolean> =
        Triple(first, second, third)
}
