package grok.media

import app.feed.GrokMediaContainer
import image.args.ContainerId
import kotlinx.coroutines.flow.FlowCollector

// Forwards the entry stored under containerId in each emitted map
internal class ContainerStateCollector(
    private val delegate: FlowCollector<GrokMediaContainer?>,
    private val containerId: ContainerId,
    private val kind: Int,
) : FlowCollector<Map<ContainerId, GrokMediaContainer>> {
    /**
     * An id missing from the map is emitted as null, so a removed container reaches collectors as
     * null.
     */
    override suspend fun emit(value: Map<ContainerId, GrokMediaContainer>) {
        delegate.emit(value[containerId])
    }
}
