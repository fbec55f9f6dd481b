/*
 * A MockWebServer on localhost that upgrades up to four connections to WebSockets and answers
 * image-generation requests with completed jobs. client rewrites every request to this server's
 * host and port, so code given that client talks here. Each connection gets its own Answers
 * listener. It records every incoming text in received and replies only to requests whose source
 * is "text".
 */
package app.imagefeed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import java.io.Closeable

/**
 * The image-generation socket's server side, on localhost: each text request is answered with
 * [jobs] finished jobs of the request, each with the prompt revised as "<prompt>, revised".
 * [client] sends the app's socket here instead of to its real host.
 */
class ImagineSocketServer(private val jobs: Int = 2) : Closeable {
    private val server = MockWebServer()
    /**
     * Appended under its own lock from the socket threads; tests read it to check what was sent.
     */
    val received = mutableListOf<String>()

    init {
        // Four upgrade responses are queued before start, and each connection takes the next one
        // in order.
        repeat(4) { server.enqueue(MockResponse().withWebSocketUpgrade(Answers())) }
        server.start()
    }

    /**
     * Keeps the path and query but forces plain http on the server's host and port, so a wss or
     * https address reaches this unencrypted server.
     */
    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
        val url = chain.request().url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()
        chain.proceed(chain.request().newBuilder().url(url).build())
    }).build()

    private inner class Answers : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            synchronized(received) { received += text }
            val request = Json.parseToJsonElement(text).jsonObject
            // Scroll, reset and any other sources are recorded but get no answer.
            if (request["source"]?.jsonPrimitive?.content != "text") return
            // request_id must be present; without it, the non-null assertion throws inside the
            // listener.
            val requestId = request["request_id"]!!.jsonPrimitive.content
            val prompt = request["prompt"]?.jsonPrimitive?.content.orEmpty()
            // With jobs = 2 and request "r1" for "a fox", two messages go out, with job ids
            // r1-job1 and r1-job2, each 100% complete and carrying the prompt "a fox, revised".
            for (job in 1..jobs) {
                webSocket.send(buildJsonObject {
                    put("percentage_complete", 100.0)
                    put("prompt", "$prompt, revised")
                    put("full_prompt", "$prompt, revised")
                    put("job_id", "$requestId-job$job")
                    put("request_id", requestId)
                    put("is_alteration", false)
                    put("moderated", false)
                    put("current_status", "completed")
                    put("model_name", "stand-in")
                    put("section_id", JsonNull)
                    put("image_id", JsonNull)
                }.toString())
            }
        }

        override fun onOpen(webSocket: WebSocket, response: Response) = Unit
    }

    override fun close() = server.close()
}
