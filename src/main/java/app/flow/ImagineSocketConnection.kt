/*
 * Opens and closes the WebSocket for this flow. connect records the ComponentHost, builds a
 * request for the fixed socket URL and stores the new socket in the SessionHolder.
 * ImagineSocketListener reports socket events back through socketCallback, which wraps this
 * connection. disconnect closes the stored socket and clears it, so a later connect starts from an
 * empty holder.
 */
package app.flow

import app.component.ComponentHost
import app.logging.LogLevel
import app.logging.Logger2
import app.serialization.JsonSettings
import app.session.RequestBuilder

class ImagineSocketConnection(
    val socketHolder: ExecutionHandle,
    val serializer: JsonSettings,
) : SocketClient {
    // Handed to the socket listener so it can reach this connection.
    val socketCallback: SocketCallback =
        SocketCallback(this, 3)

    var listener: ComponentHost? = null

    override fun connect(listener: ComponentHost) {
        // This must be set before the socket is created, because the listener callbacks read it to
        // update the host and do nothing while it is null.
        this.listener = listener

        val holder = this.socketHolder as SessionHolder
        val callback = this.socketCallback
        Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
            for (sink in sinks) {
                sink.d("GrokSocketImpl", "Opening WebSocket connection to $SOCKET_URL", null)
            }
        }
        val builder = RequestBuilder()
        builder.url(SOCKET_URL)
        val request = builder.build()
        holder.webSocket = holder.client.newWebSocket(request, ImagineSocketListener(callback))
    }

    override fun disconnect() {
        val holder = this.socketHolder as SessionHolder
        Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
            for (sink in sinks) {
                sink.d("GrokSocketImpl", "Closing WebSocket with code: 1000, reason: Connection finished", null)
            }
        }
        // Code 1000 is the WebSocket normal-closure status. The safe call skips the close when no
        // socket was opened or it was already cleared.
        holder.webSocket?.close(1000, "Connection finished")
        holder.webSocket = null
    }

    companion object {
        private const val HOST = "stream-v2.example"
        private const val SOCKET_URL = "wss://$HOST/ws/imagine/listen"
    }
}
