package app.imagine.feed

import app.effect.State
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the imagine feature config and stores it in the UI state.
 */
class ConfigLoadCoroutine(private val deps: LibraryComponent) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Collected once before the loop, so retries reuse this config rather than collecting again.
    val config = deps.promptSender.collectFlags()
    val uiState = deps.uiState
    // Repeats until d accepts the copy built from the latest value.
    while (true) {
      val current = uiState.value
      if (uiState.d(current, current.copy(config = config))) {
        break
      }
    }
  }
}
