package app.content

import app.connection.FeedConnectionManager
import app.feed.DisconnectedState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Watches the image feed socket's state while the feed is needed: a socket that closed is opened
 * again through the manager. [kind] names the call site and changes nothing.
 */
class ManagerCollector(private val manager: FeedConnectionManager, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == DisconnectedState && manager.disconnectGuard && manager.flags.sharedState.value == true) {
            manager.disconnect()
        }
    }
}
