/*
 * Builds a user-settings request whose preferences map holds the selected system prompt id under
 * one key, runs it with the repository's settings client, metadata and call options, and reduces
 * the outcome to a unit result.
 */
package app.customize

import result.Result2
import common.toUnitResult
import com.google.android.gms.internal.measurement.n2_2
import pellevo.SetUserSettingsRequest

internal class SetSelectedPromptCall(private val repository: SystemPromptRepository, private val promptId: GrokCustomizationPresetId?) {
    suspend operator fun invoke(): Result2<Unit> {
        return n2_2.A0(
            repository.clientProvider.settingsClient(),
            repository.metadata,
            repository.callOptions,
            "set_user_settings"
        ) {
            // A null promptId is sent as a null value under the key, not as a missing key.
            it.SetUserSettings().execute(
                SetUserSettingsRequest(
                    preferences = mapOf("selectedSystemPromptId" to promptId?.value)
                )
            )
        }.toUnitResult()
    }
}
