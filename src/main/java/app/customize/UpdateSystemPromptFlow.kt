/*
 * Updates a preset's system prompt and reduces the result to Result2<Unit> with toUnitResult, so
 * callers do not get the returned SystemPrompt.
 */
package app.customize

import com.google.android.gms.internal.measurement.n2_2
import common.toUnitResult
import result.Result2

internal suspend fun SystemPromptRepository.updateSystemPromptFlow(preset: CustomPreset): Result2<Unit> =
    n2_2.A0(clientProvider.client, callReporter, callConfig, "update_system_prompt") {
        it.updateSystemPromptLambda(preset)
    }
        .toUnitResult()
