/*
 * Turns events from the socket opened by ImagineSocketConnection into actions on the host. Each
 * callback reaches the connection through its SocketCallback and touches the host only while the
 * connection has a listener. Opening sets the host state to IdleState and closing sets
 * DisconnectedState. Text frames are decoded as JsonResponseContract, and failures are passed to
 * handleConnectionFailure; both run as coroutines on the host's scope. Binary frames are only
 * logged.
 */
package app.flow

import app.feed.DisconnectedState
import app.feed.IdleState
import app.json.JsonResponseContract
import app.logging.LogLevel
import app.logging.Logger2
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import kotlinx.serialization.SerializationException
import okio.ByteString
import wh.launch

class ImagineSocketListener(
    val connection: SocketCallback
) : WebSocketListener() {
    override fun onOpen(webSocket: WebSocket, response: Response) {
        Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
            for (sink in sinks) {
                sink.d("GrokSocketImpl", "WebSocket connection opened", null)
            }
        }

        val owner = connection.Y as ImagineSocketConnection
        Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
            for (sink in sinks) {
                sink.d("ImagineGrokSocketImp", "WebSocket opened", null)
            }
        }

        // This switch to IdleState is what awaitIdle waits for, so code that needs an open socket
        // resumes from here.
        owner.listener?.let { listener ->
            Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
                for (sink in sinks) {
                    sink.d("SharedImagineSocketMgr", "Connection opened successfully", null)
                }
            }
            (listener.host as HostImpl).state.value = IdleState
        }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
            val message = "Received text message: ${text.take(100)} ... ${text.takeLast(100)}; size: ${text.length}"
            for (sink in sinks) {
                sink.d("GrokSocketImpl", message, null)
            }
        }
        val owner = connection.Y as ImagineSocketConnection
        val feedbackStr = text

        // Decoding runs on the socket callback thread. A frame that fails with either caught
        // exception is logged at Warn and dropped as null. Any other exception is not caught and
        // leaves this callback.
        val feedback = try {
            owner.serializer
                .decode(
                    feedbackStr,
                    JsonResponseContract.serializer(),
                )
        } catch (e: SerializationException) {
            Logger2.sinksFor(LogLevel.Warn)?.let { sinks ->
                val message = "Failed to parse: $feedbackStr"
                for (sink in sinks) {
                    sink.e(e, "ImagineGrokSocketImp", message)
                }
            }

            null
        } catch (e: IllegalArgumentException) {
            Logger2.sinksFor(LogLevel.Warn)?.let { sinks ->
                val message = "Failed to parse: $feedbackStr"
                for (sink in sinks) {
                    sink.e(e, "ImagineGrokSocketImp", message)
                }
            }

            null
        }

        if (feedback != null) {
            owner.listener?.let { listener ->
                val host = listener.host as HostImpl
                // processMessage is launched rather than awaited, so this callback returns at once
                // and the next frame is not held up by message handling.
                host.scope.launch {
                    host.processMessage(feedback)
                }
            }
        }
    }

    /**
     * Binary frames carry nothing the host uses, so they are logged by size and discarded.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
            val message = "Received binary message: ${bytes.size} bytes"
            for (sink in sinks) {
                sink.d("GrokSocketImpl", message, null)
            }
        }
        Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
            val message = "Received binary message of size: ${bytes.size}"
            for (sink in sinks) {
                sink.d("ImagineGrokSocketImp", message, null)
            }
        }
    }

    /**
     * Closing logs and sends a close frame back. The state moves to DisconnectedState in onClosed.
     */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
            val message = "WebSocket closing with code: $code, reason: $reason"
            for (sink in sinks) {
                sink.d("GrokSocketImpl", message, null)
            }
        }
        Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
            val message = "WebSocket closing with code: $code, reason: $reason"
            for (sink in sinks) {
                sink.d("ImagineGrokSocketImp", message, null)
            }
        }
        // Replying with code 1000 and no reason completes the closing handshake that the peer
        // started. onClosed follows once both sides have closed.
        webSocket.close(1000, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
            val message = "WebSocket closed with code: $code, reason: $reason"
            for (sink in sinks) {
                sink.d("GrokSocketImpl", message, null)
            }
        }

        val owner = connection.Y as ImagineSocketConnection
        Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
            val message = "WebSocket closed with code: $code, reason: $reason"
            for (sink in sinks) {
                sink.d("ImagineGrokSocketImp", message, null)
            }
        }

        owner.listener?.let { listener ->
            Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
                for (sink in sinks) {
                    sink.d("SharedImagineSocketMgr", "Connection closed", null)
                }
            }
            (listener.host as HostImpl).state.value = DisconnectedState
        }
    }

    override fun onFailure(
        webSocket: WebSocket,
        t: Throwable,
        response: Response?,
    ) {
        Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
            val message = "WebSocket conn failed with error: ${t.message}, status code: ${response?.code}"
            for (sink in sinks) {
                sink.d("GrokSocketImpl", message, null)
            }
        }
        // If the failure happened before any HTTP response, for example a network error, response
        // is null and the status code is logged as null.
        val statusCode = response?.code
        Logger2.d("ImagineGrokSocketImp", t) {
            "WebSocket failure, status code: $statusCode"
        }

        val owner = connection.Y as ImagineSocketConnection
        owner.listener?.let { listener ->
            Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
                for (sink in sinks) {
                    sink.d("SharedImagineSocketMgr", "Connection failed", t)
                }
            }
            val host = listener.host as HostImpl
            val error = t as Exception
            // The socket is not closed or cleared in this path, so SessionHolder still refers to
            // it when handleConnectionFailure runs on the host scope.
            host.scope.launch {
                host.handleConnectionFailure(
                    error,
                )
            }
        }
    }
}
