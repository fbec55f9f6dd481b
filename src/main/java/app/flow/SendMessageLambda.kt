/*
 * Encodes a JSON object and sends it over the host's web socket, returning success only when send
 * returns true. It calls the host's connect first and ignores that result. It then reaches the
 * socket by casting the client to ImagineSocketConnection and its holder to the session holder,
 * and either cast throws ClassCastException on a mismatch.
 */
package app.flow

import app.json.JsonSettings
import app.log.LogLevel
import app.log.Logger2
import kotlinx.serialization.json.JsonObject
import app.flow.SessionHolder as GrokSocketImpl
import kotlin.Result
import kotlin.Unit

class SendMessageLambda(manager: HostImpl, message: JsonObject) {
    private val message = message
    private val manager = manager
    suspend operator fun invoke():Result<Unit> {
        manager.connect()
        val client = manager.socketClient
        val payload = JsonSettings.encode(message, JsonObject.serializer())
        val socket = (client as ImagineSocketConnection).socketHolder as GrokSocketImpl

        Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
            val text = "Sending message: $payload"
            for (sink in sinks) {
                sink.debug("GrokSocketImpl", text, null)
            }
        }

        // A null webSocket makes this comparison false, so a missing socket gives the same failure
        // as a refused send.
        return if (socket.webSocket?.send(payload) == true) {
            Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
                for (sink in sinks) {
                    sink.debug("GrokSocketImpl", "Message sent successfully", null)
                }
            }
            Result.success(Unit)
        } else {
            Logger2.sinksFor(LogLevel.Warn)?.let { sinks ->
                for (sink in sinks) {
                    sink.warn(null, "GrokSocketImpl", "Failed to send message")
                }
            }
            Result.failure(RuntimeException("Failed to send message"))
        }
    }
}
