// Stand-in for the back end's transport: a small h2c (HTTP/2 without TLS) gRPC server on the loopback address that routes calls to GrpcRoutes, and its HTTP/1.1 config route (ConfigRoute).
package backend

import com.squareup.wire.ProtoAdapter
import java.io.Closeable
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import okhttp3.Headers.Companion.headersOf
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import okio.GzipSource
import okio.ByteString.Companion.encodeUtf8
import okio.buffer
import okio.source

/**
 * A small gRPC server (HTTP/2 without TLS, by prior knowledge) on the loopback address, built on
 * okhttp's HTTP/2 connection in server mode. It serves the methods registered by path. Each
 * request message is handed to its method as it arrives and every answer is written at once, so
 * unary and streaming calls share one path. A connection that opens with an HTTP/1.1 request instead of the HTTP/2
 * preface goes to [config], the remote config route. The
 * port comes from the system property `grom.backend.port` (0, the default, picks a free one);
 * [start] returns the base URL and publishes it as the system property `grom.backend.url`.
 */
class GrpcStandInServer(private val port: Int = Integer.getInteger("grom.backend.port", 0)) : GrpcRoutes, Closeable {
    private fun interface Method {
        fun handle(request: ByteString, emit: (ByteString) -> Unit)
    }

    private val methods = HashMap<String, Method>()
    private val workers: ExecutorService = Executors.newCachedThreadPool { r -> Thread(r, "grpc-stand-in").apply { isDaemon = true } }
    private var serverSocket: ServerSocket? = null
    /** The connections accepted: closing the server closes them, so their clients fail at once instead of waiting for answers. */
    private val clients = ConcurrentHashMap.newKeySet<Socket>()

    /** The remote config route (`GET /config`), answered on the same port. */
    val config = ConfigRoute()

    override fun <Req : Any, Res : Any> unary(path: String, request: ProtoAdapter<Req>, response: ProtoAdapter<Res>, handler: (Req) -> Res) {
        methods[path] = Method { bytes, emit -> emit(response.encodeByteString(handler(request.decode(bytes)))) }
    }

    override fun <Req : Any, Res : Any> streaming(path: String, request: ProtoAdapter<Req>, response: ProtoAdapter<Res>, handler: (Req, (Res) -> Unit) -> Unit) {
        methods[path] = Method { bytes, emit -> handler(request.decode(bytes)) { emit(response.encodeByteString(it)) } }
    }

    /** Starts listening on the loopback address and returns the base URL, e.g. `http://127.0.0.1:port/`. */
    fun start(): String {
        val socket = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
        serverSocket = socket
        workers.execute {
            while (!socket.isClosed) {
                val client = try { socket.accept() } catch (e: IOException) { break }
                clients += client
                work({ client.close() }) { try { serve(client) } catch (e: IOException) { client.close() } }
            }
        }
        val url = "http://${socket.inetAddress.hostAddress}:${socket.localPort}/"
        System.setProperty("grom.backend.url", url)
        return url
    }

    private fun serve(socket: Socket) {
        val source = socket.source().buffer()
        if (!source.rangeEquals(0, HTTP2_PREFACE)) return config.answer(socket, source)
        val connection = Http2Connection.Builder(false, TaskRunner.INSTANCE)
            .socket(socket, socket.inetAddress.hostAddress, source)
            .listener(object : Http2Connection.Listener() {
                override fun onStream(stream: Http2Stream) {
                    work({ stream.closeLater(ErrorCode.REFUSED_STREAM) }) { answer(stream) }
                }
            })
            .build()
        connection.start()
    }

    private fun answer(stream: Http2Stream) {
        try {
            val headers = stream.takeHeaders()
            val method = methods[headers[":path"]]
            if (method == null) {
                finish(stream, GrpcStatusException.UNIMPLEMENTED, "no method ${headers[":path"]}", headersSent = false)
                return
            }
            val gzip = headers["grpc-encoding"] == "gzip"
            val source = stream.source.buffer()
            val sink = stream.sink.buffer()
            var headersSent = false
            val emit: (ByteString) -> Unit = { message ->
                if (!headersSent) {
                    stream.writeHeaders(responseHeaders(), outFinished = false, flushHeaders = true)
                    headersSent = true
                }
                sink.writeByte(0).writeInt(message.size).write(message)
                sink.flush()
            }
            try {
                while (true) {
                    val request = readMessage(source, gzip) ?: break
                    method.handle(request, emit)
                }
            } catch (e: GrpcStatusException) {
                finish(stream, e.code, e.message ?: "", headersSent)
                return
            }
            if (!headersSent) stream.writeHeaders(responseHeaders(), outFinished = false, flushHeaders = true)
            stream.enqueueTrailers(headersOf("grpc-status", "0"))
            sink.close()
        } catch (e: IOException) {
            stream.closeLater(ErrorCode.INTERNAL_ERROR)
        }
    }

    /** Runs [task] on a worker; once the server is closed, [closed] turns it away instead. */
    private fun work(closed: () -> Unit, task: () -> Unit) =
        try { workers.execute(task) } catch (e: RejectedExecutionException) { closed() }

    private fun responseHeaders() = listOf(Header(":status", "200"), Header("content-type", "application/grpc"), Header("grpc-encoding", "identity"))

    private fun finish(stream: Http2Stream, code: Int, message: String, headersSent: Boolean) {
        if (headersSent) {
            stream.enqueueTrailers(headersOf("grpc-status", code.toString(), "grpc-message", message))
            stream.sink.close()
        } else {
            stream.writeHeaders(
                responseHeaders() + listOf(Header("grpc-status", code.toString()), Header("grpc-message", message)),
                outFinished = true,
                flushHeaders = true,
            )
        }
    }

    /** Reads one length-prefixed gRPC message, or null at the end of the request stream. */
    private fun readMessage(source: BufferedSource, gzip: Boolean): ByteString? {
        if (source.exhausted()) return null
        val compressed = source.readByte().toInt() != 0
        val body = source.readByteString(source.readInt().toLong() and 0xffffffffL)
        if (!compressed) return body
        if (!gzip) throw GrpcStatusException(GrpcStatusException.INVALID_ARGUMENT, "compressed message without grpc-encoding")
        return GzipSource(Buffer().write(body)).buffer().readByteString()
    }

    private companion object {
        val HTTP2_PREFACE = "PRI * HTTP/2.0".encodeUtf8()
    }

    override fun close() {
        serverSocket?.close()
        workers.shutdownNow()
        clients.forEach { it.close() }
    }
}
