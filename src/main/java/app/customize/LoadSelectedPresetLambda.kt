/*
 * Returns the preset id stored in user settings under selectedSystemPromptId; a Failure passes
 * through unchanged.
 */
package app.customize

import com.google.android.gms.internal.measurement.n2_2
import result.Failure
import result.Result2
import result.Success

internal suspend fun SystemPromptRepository.loadSelectedPreset(): Result2<GrokCustomizationPresetId?> =
    when (
        val callResult = n2_2.A0(clientProvider.settingsClient(), callReporter, callConfig, "get_user_settings") {
            it.getUserSettingsLambda()
        }
    ) {
        is Failure -> callResult
        is Success -> {
            // A preferences value that is not a map counts as empty, which yields a null id.
            val preferences = callResult.value.preferences as? Map<String?, Any?> ?: emptyMap()
            // A missing key gives Success(null); otherwise the string becomes the id.
            val presetIdValue = preferences["selectedSystemPromptId"] as String?
            Success(presetIdValue?.let(::GrokCustomizationPresetId))
        }
    }
