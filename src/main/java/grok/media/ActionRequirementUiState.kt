package grok.media

import app.feed.GrokMediaContainer
import image.args.ContainerId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The entry of [containerId] in each map [source] emits (null while it is absent). Kind 1 reads
 * the container map through [ContainerStateCollector]; kind 0 reads another map by the same key
 * (the server ids of local containers).
 */
internal class ActionRequirementUiState(
    private val source: Flow<Map<out ContainerId, Any>>,
    private val containerId: ContainerId,
    private val kind: Int,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            1 -> (source as Flow<Map<ContainerId, GrokMediaContainer>>).collect(
                ContainerStateCollector(collector as FlowCollector<GrokMediaContainer?>, containerId, kind),
            )
            else -> source.collect { collector.emit(it[containerId]) }
        }
    }
}
