/*
 * Matches only the IdleState object; awaitIdle uses it to detect an opened socket.
 */
package app.flow

import app.feed.ConnectionState
import app.feed.IdleState

fun isIdle(state: ConnectionState) = state == IdleState
