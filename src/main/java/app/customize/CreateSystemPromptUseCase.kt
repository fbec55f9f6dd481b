package app.customize

import com.google.android.gms.internal.measurement.n2_2
import melbedor.SystemPromptRepositoryClient
import result.Failure
import result.Result2
import result.Success
import wh.CoroutineScope

internal class CreateSystemPromptUseCase(
    val owner: SystemPromptRepository,
    val content: String,
) {
    /**
     * Creates a custom SystemPrompt with the given content and maps a successful
     * response to [CustomPreset]; failures are returned unchanged.
     */
    suspend operator fun invoke(scope: CoroutineScope): Result2<CustomPreset> {
        // The client is read once here, so a later client change does not affect this call.
        val client: SystemPromptRepositoryClient = owner.clientProvider.client
        val metadata = owner.metadata
        val options = owner.callOptions
        val result = n2_2.A0(
            client,
            metadata,
            options,
            "create_system_prompt",
            CreateSystemPromptLambda(content)::invoke,
        )
        // Only success is mapped to CustomPreset. A failure is returned as the same instance.
        return when (result) {
            is Failure -> result
            is Success -> Success(owner.toPromptContent(result.value))
        }
    }
}
