package app.sync.coroutines

import app.feed.GlobalInProgressMediaState
import app.feed.GrokMediaContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow mapped from [upstream], the mapping chosen by [kind]. Kind 7 turns the media containers
 * (a map of container id to [GrokMediaContainer]) into the global in-progress media state: the
 * progress of every image and video post that is not finished yet.
 */
class ChatApi(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    when (kind) {
      7 -> upstream.collect { value -> collector.emit(inProgressMedia(value as Map<*, *>)) }
      else -> throw IllegalArgumentException("Unknown flow kind: $kind")
    }
  }

  private fun inProgressMedia(containers: Map<*, *>): GlobalInProgressMediaState {
    val progress = containers.values.filterIsInstance<GrokMediaContainer>().flatMap { container ->
      container.images.map { it.progress }.filter { it < 1f } +
        container.videos.filter { !it.isReady }.map { it.progress }
    }
    return GlobalInProgressMediaState(progress = progress)
  }
}
