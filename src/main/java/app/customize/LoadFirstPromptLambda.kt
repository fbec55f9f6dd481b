/*
 * Lists system prompts and converts the first asset with toPromptContent, passing a Failure
 * through unchanged.
 */
package app.customize

import com.google.android.gms.internal.measurement.n2_2
import result.Failure
import result.Result2
import result.Success

/**
 * Success(null) means the list came back with no assets.
 */
internal suspend fun SystemPromptRepository.loadFirstPrompt(): Result2<CustomPreset?> =
    when (
        val callResult = n2_2.A0(clientProvider.client, callReporter, callConfig, "list_system_prompts") {
            it.listSystemPromptsLambda()
        }
    ) {
        is Failure -> callResult
        is Success -> Success(callResult.value.assets.firstOrNull()?.toPromptContent())
    }
