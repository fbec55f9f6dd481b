package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

/**
 * [LivekitClient] over Wire's gRPC client: each method is the RPC `/pellevo.Livekit/<name>` of the
 * back end at the [client]'s base URL. `GrpcClient.create(LivekitClient::class)` finds this class
 * by its name and builds it with the client.
 */
public class GrpcLivekitClient(
  private val client: GrpcClient,
) : LivekitClient {
  override fun CreateToken(): GrpcCall<CreateTokenRequest, CreateTokenResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Livekit/CreateToken",
    requestAdapter = CreateTokenRequest.ADAPTER,
    responseAdapter = CreateTokenResponse.ADAPTER,
  ))
}
