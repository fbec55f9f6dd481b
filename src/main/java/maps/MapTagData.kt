package maps

import android.content.ComponentCallbacks
import androidx.lifecycle.Lifecycle

/**
 * What a map view keeps in its tag while it is shown: the callbacks registered on its context and
 * the observer that moves it through the lifecycle.
 */
data class MapTagData(
    val componentCallbacks: ComponentCallbacks,
    val lifecycleObserver: MapLifecycleObserver,
)

/** The lifecycle state a map view has been moved to. */
class MapLifecycleObserver {
    var currentState: Lifecycle.State = Lifecycle.State.INITIALIZED
        private set

    fun moveToState(state: Lifecycle.State) {
        currentState = state
    }
}
