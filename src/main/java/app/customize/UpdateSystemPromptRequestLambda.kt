/*
 * Executes an UpdateSystemPromptRequest keyed by the preset id, always named "Custom", with the
 * prompt as its only content entry, and returns the resulting SystemPrompt.
 */
package app.customize

import melbedor.Content
import melbedor.SystemPrompt
import melbedor.SystemPromptRepositoryClient
import melbedor.UpdateSystemPromptRequest

internal suspend fun SystemPromptRepositoryClient.updateSystemPromptLambda(
    preset: CustomPreset,
): SystemPrompt =
    UpdateSystemPrompt().execute(
        UpdateSystemPromptRequest(
            system_prompt_id = preset.presetId.value,
            name = "Custom",
            content = listOf(Content(preset.prompt)),
        ),
    )
