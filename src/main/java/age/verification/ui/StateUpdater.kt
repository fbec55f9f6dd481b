package age.verification.ui

import app.collections.withContainerId
import app.collections.withTagKey
import image.args.ContainerId
import app.effect.LibraryEvent
import app.effect.State
import app.feed.ShareDestination
import app.imagine.feed.LibraryComponent

/**
 * A multi-purpose single-argument lambda bound to a [LibraryComponent].
 * Used as:
 * - kind 0: forwards an event to the component
 * - kind 1: applies a container id to the state's config
 * - kind 2: applies a share destination to the state's config
 */
class StateUpdater(@JvmField val viewModel: LibraryComponent, @JvmField val kind: Int) : (Any?) -> Unit {

    /**
     * Kind 0 forwards the event. Every other kind except 1 treats the argument as a
     * ShareDestination.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> viewModel.onEvent(arg as LibraryEvent)
            1 -> {
                val containerId = arg as ContainerId
                val uiState = viewModel.uiState
                // Retry until the updated state is stored without a concurrent change
                do {
                    // Reads the latest state again on each pass, so a concurrent write is never
                    // overwritten.
                    val current = uiState.value
                    val state = current as State
                } while (!uiState.compareAndSet(current, state.copy(config = state.config.withContainerId(containerId))))
            }
            else -> {
                val shareDestination = arg as ShareDestination
                val uiState = viewModel.uiState
                do {
                    val current = uiState.value
                    val state = current as State
                } while (!uiState.compareAndSet(current, state.copy(config = state.config.withTagKey(shareDestination))))
            }
        }
    }
}
