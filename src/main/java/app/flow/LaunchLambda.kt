package app.flow

import wh.withContext

suspend fun runInContext(owner: HostImpl) {
    // connect runs in owner.context, and the caller suspends until it returns.
    withContext(
        owner.context,
    ) {
        owner.connect()
    }
}
