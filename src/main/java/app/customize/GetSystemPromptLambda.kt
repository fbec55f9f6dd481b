/*
 * Sends a GetSystemPromptRequest carrying the preset id's raw value and returns the SystemPrompt
 * the call yields.
 */
package app.customize

import melbedor.GetSystemPromptRequest
import melbedor.SystemPrompt
import melbedor.SystemPromptRepositoryClient

internal suspend fun SystemPromptRepositoryClient.getSystemPromptLambda(
    presetId: GrokCustomizationPresetId,
): SystemPrompt = GetSystemPrompt().execute(GetSystemPromptRequest(presetId.value))
