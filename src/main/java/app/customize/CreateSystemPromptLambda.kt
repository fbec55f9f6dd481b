package app.customize

import com.squareup.wire.GrpcCall
import melbedor.ContentRequest
import melbedor.CreateSystemPromptRequest
import melbedor.SystemPrompt
import melbedor.SystemPromptRepositoryClient

internal class CreateSystemPromptLambda(val content: String) {
    /**
     * Creates a custom SystemPrompt with the given content.
     *
     * ## Parameters
     * - [client]: The gRPC client for the SystemPrompt repository service.
     *
     * @return The created SystemPrompt.
     */
    suspend operator fun invoke(client: SystemPromptRepositoryClient): SystemPrompt {
        // A new call object is taken from the client on every invocation.
        val call: GrpcCall<CreateSystemPromptRequest, SystemPrompt> = client.CreateSystemPrompt()
        // Every prompt is created under the fixed title "Custom", with the given content as its
        // only content entry.
        return call.execute(
            CreateSystemPromptRequest(
                "Custom",
                listOf(
                    ContentRequest(content),
                ),
            ),
        )
    }
}
