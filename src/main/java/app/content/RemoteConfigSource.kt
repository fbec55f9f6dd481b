package app.content

import app.remoteconfig.network.ConfigStore

/** Where the remote configuration is read from: the config store and the user it is stored for. */
interface RemoteConfigSource {
    val configStore: ConfigStore

    fun currentUserId(): String?
}
