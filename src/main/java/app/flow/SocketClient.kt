package app.flow

import app.component.ComponentHost

/** Opens and closes the feed socket; socket events go to the listener given on connect. */
interface SocketClient {
    fun connect(listener: ComponentHost)

    fun disconnect()
}
