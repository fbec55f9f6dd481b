package app.customize

import Be.Result2
import app.ui3.toUnitResult
import com.google.android.gms.internal.measurement.n2_2
import pellevo.SetUserSettingsRequest

internal class SetSelectedPromptCall(private val repository: SystemPromptRepository, private val promptId: PresetId?) {
    suspend operator fun invoke(): Result2<Unit> {
        return n2_2.A0(
            repository.clientProvider.settingsClient(),
            repository.metadata,
            repository.callOptions,
            "set_user_settings"
        ) {
            SetUserSettings().execute(
                SetUserSettingsRequest(
                    metadata = mapOf("selectedSystemPromptId" to promptId?.value)
                )
            )
        }.toUnitResult()
    }
}
