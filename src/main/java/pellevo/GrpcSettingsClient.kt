package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

/**
 * [SettingsClient] over Wire's gRPC client: each method is the RPC `/pellevo.Settings/<name>` of the
 * back end at the [client]'s base URL. `GrpcClient.create(SettingsClient::class)` finds this class by its name.
 */
public class GrpcSettingsClient(
  private val client: GrpcClient,
) : SettingsClient {
  override fun GetUserSettings(): GrpcCall<Unit, UserSettings> = client.newCall(GrpcMethod(
    path = "/pellevo.Settings/GetUserSettings",
    requestAdapter = ProtoAdapter.EMPTY,
    responseAdapter = UserSettings.ADAPTER,
  ))

  override fun SetUserSettings(): GrpcCall<SetUserSettingsRequest, Unit> = client.newCall(GrpcMethod(
    path = "/pellevo.Settings/SetUserSettings",
    requestAdapter = SetUserSettingsRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))
}
