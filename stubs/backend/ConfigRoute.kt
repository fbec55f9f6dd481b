// Stand-in for the back end's remote config route: answers `GET /config` over HTTP/1.1 with the config file shipped beside it (config.json).
package backend

import java.net.Socket
import okio.BufferedSource
import okio.buffer
import okio.sink

/**
 * The back end's HTTP/1.1 route `GET /config`, on the same port as [GrpcStandInServer]'s gRPC calls: the app's data
 * gateway asks it with a plain HTTP client (HTTP/1.1 on an `http://` address). It answers [payload], the user's
 * remote config (`{"config":{...}}`), read from `config.json` beside this class unless a test gives its own;
 * any other request is answered 404. Each connection answers one request, then closes.
 */
class ConfigRoute {
    @Volatile
    var payload: String = checkNotNull(ConfigRoute::class.java.getResource("config.json")) { "backend/config.json is not on the class path" }.readText()

    /** Answers the HTTP/1.1 request that [source] (read from [socket]) starts with. */
    fun answer(socket: Socket, source: BufferedSource) {
        val (method, path) = source.readUtf8LineStrict().split(' ')
        while (source.readUtf8LineStrict().isNotEmpty()) Unit
        val found = method == "GET" && path == "/config"
        val body = (if (found) payload else "").toByteArray(Charsets.UTF_8)
        val status = if (found) "200 OK" else "404 Not Found"
        socket.sink().buffer().use { sink ->
            sink.writeUtf8("HTTP/1.1 $status\r\nContent-Type: application/json\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n")
            sink.write(body)
        }
    }
}
