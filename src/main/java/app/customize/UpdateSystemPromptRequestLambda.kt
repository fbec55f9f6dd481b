package app.customize

import melbedor.Content
import melbedor.SystemPrompt
import melbedor.SystemPromptRepositoryClient
import melbedor.UpdateSystemPromptRequest

/**
 * The title is always "Custom", and the prompt is sent as one content entry.
 */
internal suspend fun SystemPromptRepositoryClient.updateSystemPromptLambda(
    preset: CustomPreset,
): SystemPrompt =
    UpdateSystemPrompt().execute(
        UpdateSystemPromptRequest(
            id = preset.presetId.value,
            title = "Custom",
            content = listOf(Content(preset.prompt)),
        ),
    )
