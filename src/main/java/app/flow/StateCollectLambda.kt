package app.flow

import wh.CoroutineScope
import zh.first

// Suspends until the connection state becomes idle.
suspend fun awaitIdle(scope: CoroutineScope, owner: HostImpl) {
    // Completes on the first idle value it collects and ignores the rest.
    owner.state.first { isIdle(it) }
}
