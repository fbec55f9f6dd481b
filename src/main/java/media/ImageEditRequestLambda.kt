/*
 * Wraps an image-edit chat request in a billing event. The request starts a new conversation with
 * the edit model and turns on image generation and streaming. The id of the post being edited and
 * the image reference are nested inside a model configuration override map.
 */
package media

import com.google.android.gms.internal.measurement.n2_2
import events.BillingEvent
import pellevo.ChatClient
import pellevo.CreateConversationAndRespondRequest
import pellevo.ToolOverrides
import image.args.PostId
import network.ImageEditNetworkService as FlowCollector2

class ImageEditRequestLambda(
    private val dependencies: FlowCollector2,
    private val parentPost: PostId,
    private val imageReference: String,
    private val prompt: String,
) {

    /**
     * The chat client, auth use case, scope and feedback reporter all come from the injected
     * service. The call is labelled "send_image_edit_request", and CreateConversationAndRespond is
     * passed as a function reference.
     */
    suspend operator fun invoke(): BillingEvent =
        BillingEvent(
            n2_2.B0(
                dependencies.dependencyProvider.chatClient(),
                dependencies.authInitUseCase,
                dependencies.scope,
                dependencies.feedbackReporter,
                "send_image_edit_request",
                CreateConversationAndRespondRequest(
                    modelName = "imagine-image-edit",
                    message = prompt,
                    enableImageGeneration = true,
                    enableImageStreaming = true,
                    toolOverrides = ToolOverrides(imageGen = true),
                    modelMap = mapOf(
                        "modelConfigOverride" to mapOf(
                            "modelMap" to mapOf(
                                "imageEditModelConfig" to mapOf(
                                    "parentPostId" to parentPost.value,
                                    "imageReference" to imageReference
                                )
                            )
                        )
                    ),
                ),
                ChatClient::CreateConversationAndRespond,
            ),
            2,
        )
}
