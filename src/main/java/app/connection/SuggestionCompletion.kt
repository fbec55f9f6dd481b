package app.connection

import grok.media.ActionRequirementUiState
import grok.media.GrokMediaContainerRepository
import image.args.ContainerId
import image.args.MediaContainer
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Follows a local container: while it has no server id yet, the container stored under the local
 * id; once [serverId] is known, the container stored under that server id. [unused] is the slot
 * the compiled lambda kept for its continuation; [kind] names the compiled lambda's case.
 */
class SuggestionCompletion(
    @Suppress("unused") private val unused: Any?,
    private val localId: ContainerId,
    private val repository: GrokMediaContainerRepository,
    @Suppress("unused") private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, serverId: Any?) {
        val server = serverId as MediaContainer?
        if (server != null) {
            collector.emitAll(repository.flowFor(server))
        } else {
            collector.emitAll(ActionRequirementUiState(repository.containers, localId, 1))
        }
    }
}
