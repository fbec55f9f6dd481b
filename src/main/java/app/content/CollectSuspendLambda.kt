/*
 * Collects the upstream of the host's settings state, handing each value to a SwitchingCollector
 * built from a new ChatRepository and the enabled flag.
 */
package app.content

import app.coroutines.TaskScope

class CollectSuspendLambda(
    val host: ChatViewModel,
    val enabled: Boolean?,
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        val p: ChatRepository = ChatRepository(host, 2)
        val sw = SwitchingCollector(0, p, enabled)
        host.settings.state.upstream.collect(FlowCollector2(sw, 4))
    }
}
