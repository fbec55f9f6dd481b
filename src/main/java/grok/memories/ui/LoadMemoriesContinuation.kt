/*
 * Runs one memories load for a settings component and stores the outcome in that component's
 * mutable state, where the screens read it.
 */
package grok.memories.ui

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import result.Failure
import result.Success

class LoadMemoriesContinuation(private val owner: MemoriesSettingsComponent) {

    suspend fun run() {
        val loader = owner.loader
        // The load runs on the loader's dispatcher; the state update below runs back in the
        // caller's context, and a Failure carries no detail into Error.
        val result = withContext(loader.dispatcher) { loader.load() }
        when (result) {
            is Success -> owner.mutableState.update { s ->
                s.copy(memoriesState = MemoriesSettingsComponent.MemoriesLoadingState.Data(result.value))
            }
            is Failure -> owner.mutableState.update { s ->
                s.copy(memoriesState = MemoriesSettingsComponent.MemoriesLoadingState.Error)
            }
        }
    }
}
