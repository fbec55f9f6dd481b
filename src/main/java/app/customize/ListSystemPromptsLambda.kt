/*
 * Requests the system prompt list with pageSize 1; loadFirstPrompt reads only the first asset of
 * this response.
 */
package app.customize

import melbedor.ListSystemPromptsRequest
import melbedor.ListSystemPromptsResponse
import melbedor.SystemPromptRepositoryClient

internal suspend fun SystemPromptRepositoryClient.listSystemPromptsLambda(): ListSystemPromptsResponse =
    ListSystemPrompts().execute(
        ListSystemPromptsRequest(pageSize = 1),
    )
