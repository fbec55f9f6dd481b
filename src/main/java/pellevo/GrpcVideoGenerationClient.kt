package pellevo

import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.GrpcStreamingCall

/**
 * [VideoGenerationClient] over Wire's gRPC client: the RPC `/pellevo.VideoGeneration/GenerateVideo`
 * of the back end at the [client]'s base URL. `GrpcClient.create(VideoGenerationClient::class)` finds
 * this class by its name.
 */
public class GrpcVideoGenerationClient(
  private val client: GrpcClient,
) : VideoGenerationClient {
  override fun GenerateVideo(): GrpcStreamingCall<GenerateVideoRequest, StreamingVideoGenerationResponse> =
    client.newStreamingCall(GrpcMethod(
      path = "/pellevo.VideoGeneration/GenerateVideo",
      requestAdapter = GenerateVideoRequest.ADAPTER,
      responseAdapter = StreamingVideoGenerationResponse.ADAPTER,
    ))
}
