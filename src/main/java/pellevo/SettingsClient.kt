package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

/** The Settings service of the back end: each method returns a new call object for one RPC. */
public interface SettingsClient : Service {
  public fun GetUserSettings(): GrpcCall<Unit, UserSettings>

  public fun SetUserSettings(): GrpcCall<SetUserSettingsRequest, Unit>
}
