package app.connection

import app.flow.HostImpl
import kotlinx.coroutines.launch

/**
 * The feed connection manager's actions, by [kind]: 1 gives the socket host's connection state to
 * watch while the feed is needed; 2 starts the delayed disconnect check.
 */
internal class ManagerAction(private val controller: FeedConnectionManager, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> controller.host.state
        else -> controller.scope.launch(block = DelayedCheckLambda(controller))
    }
}
