package app.coroutines2

import app.compose.ui2.animateSurfaceState
import app.config.ConfigStore
import app.config.source.ConfigSource
import app.state.MutableState2

/**
 * Runs [animateSurfaceState] on [scope] with [config], then invokes the current [onDone] callback.
 */
class SuspendCallbackLambda(
    val scope: ConfigStore,
    val config: ConfigSource,
    val onDone: MutableState2<() -> Unit>,
) {
    /**
     * The callback is read from onDone only after the animation returns, so a callback swapped in
     * during the animation is the one invoked.
     */
    suspend fun run() {
        scope.animateSurfaceState(config, 0, false, 0.0f, 0.0f, null, false)
        onDone.value()
    }
}
