/*
 * Fetches the system prompt for one preset id and converts a successful reply with
 * toPromptContent; a Failure is returned unchanged.
 */
package app.customize

import com.google.android.gms.internal.measurement.n2_2
import result.Failure
import result.Result2
import result.Success

internal suspend fun SystemPromptRepository.getSystemPromptFlow(
    presetId: GrokCustomizationPresetId,
): Result2<CustomPreset> =
    when (
        val callResult = n2_2.A0(clientProvider.client, callReporter, callConfig, "get_system_prompt") {
            it.getSystemPromptLambda(presetId)
        }
    ) {
        is Failure -> callResult
        is Success -> Success(callResult.value.toPromptContent())
    }
