/*
 * Turns each current/previous pair of (feed state, connection status, flag) triples into a banner
 * state and emits it. A true flag always wins and gives Hidden. Moving into IdleState from any
 * other non-null state gives Reconnected, which is emitted and then followed by Hidden five
 * seconds later. The first value has no previous, so a starting IdleState maps to Hidden, and Idle
 * after Idle also stays Hidden.
 */
package app.connection

import app.config.ConnectionStatus
import app.coroutines.WithPrevious
import app.feed.ConnectingState
import app.feed.ConnectionState
import app.connection.FeedBannerState as ConnectionState2
import app.feed.DisconnectedState
import app.feed.ErrorEvent
import app.feed.IdleState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.seconds

internal class ConnectionStateMapper(
    private val controller: FeedConnectionManager
) : suspend (FlowCollector<ConnectionState2>, WithPrevious<Triple<ConnectionState, ConnectionStatus, Boolean>>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ConnectionState2>,
        states: WithPrevious<Triple<ConnectionState, ConnectionStatus, Boolean>>
    ) {
        val current = states.current
        val previous = states.previous
        val state = current.first
        val connectionStatus = current.second
        if (current.third) {
            collector.emit(ConnectionState2.Hidden)
            return
        }

        val previousState = previous?.first
        // ConnectingState shows Connecting only while the status is Connected; any other status
        // reports Disconnected. States not listed here fall back to Hidden.
        val mapped = when (state) {
            is IdleState -> if (previousState != null && previousState != IdleState) ConnectionState2.Reconnected else ConnectionState2.Hidden
            is ConnectingState -> if (connectionStatus == ConnectionStatus.Connected) ConnectionState2.Connecting else ConnectionState2.Disconnected
            is DisconnectedState, is ErrorEvent -> ConnectionState2.Disconnected
            else -> ConnectionState2.Hidden
        }
        when (mapped) {
            ConnectionState2.Reconnected -> {
                // Show the reconnected state briefly, then hide it.
                collector.emit(ConnectionState2.Reconnected)
                // The delay suspends this invocation, so the Hidden follow-up reaches the
                // collector five seconds after Reconnected.
                delay(5.seconds)
                collector.emit(ConnectionState2.Hidden)
            }
            else -> collector.emit(mapped)
        }
    }
}
