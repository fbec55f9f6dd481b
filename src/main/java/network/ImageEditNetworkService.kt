package network

import app.feedback.FeedbackReporter
import auth.AuthInitUseCase
import auth.GrpcClients
import com.squareup.wire.GrpcClient
import image.args.PostId
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import media.ImageEditRequestLambda
import outcome.Outcome

/**
 * Sends image edits to the back end: the prompt goes to the chat service as a new conversation
 * with image generation on, the image being edited named in the model config override
 * ([ImageEditRequestLambda]), and the streamed answers come back as [ImageEditUpdate]s. Stored
 * credentials are made sure of first ([authInitUseCase]); the call runs in [scope] on [ioContext].
 */
class ImageEditNetworkService(
    val scope: CoroutineScope,
    grpcClient: GrpcClient,
    val feedbackReporter: FeedbackReporter,
    val authInitUseCase: AuthInitUseCase?,
    private val ioContext: CoroutineContext,
) {
    val dependencyProvider = GrpcClients { grpcClient }

    /**
     * Edits the image [imageReference] of the post [parentPost] by [prompt]. A gRPC or I/O error
     * ends the flow with a Failure (reported); a stream that ends without an image or a refusal
     * ends with a Failure too.
     */
    fun editImage(parentPost: PostId, imageReference: String, prompt: String): Flow<Outcome<ImageEditUpdate>> =
        flow { emitAll(ImageEditRequestLambda(this@ImageEditNetworkService, parentPost, imageReference, prompt)()) }
            .flowOn(ioContext)
}
