// Stand-in for the user-settings back end (service pellevo.Settings): keeps the user's preferences in memory.
package backend

import com.squareup.wire.ProtoAdapter
import pellevo.SetUserSettingsRequest
import pellevo.UserSettings

/** The user's preferences: each SetUserSettings merges its keys in (a null value removes a key). */
class SettingsBackend(server: GrpcRoutes) {
    private val preferences = LinkedHashMap<String, Any?>()

    init {
        server.unary("/pellevo.Settings/GetUserSettings", ProtoAdapter.EMPTY, UserSettings.ADAPTER) {
            synchronized(this) { UserSettings(preferences = LinkedHashMap(preferences)) }
        }
        server.unary("/pellevo.Settings/SetUserSettings", SetUserSettingsRequest.ADAPTER, ProtoAdapter.EMPTY) { request ->
            synchronized(this) {
                (request.preferences as? Map<*, *>)?.forEach { (key, value) ->
                    if (value == null) preferences.remove(key.toString()) else preferences[key.toString()] = value
                }
            }
            Unit
        }
    }
}
