// Stand-in for the image-generation socket's server (the imagine feed's WebSocket): a small WebSocket server on the loopback address that answers the feed's requests with jobs made from them.
package backend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * The image-generation socket's server side on the loopback address (RFC 6455 handshake and
 * frames over a plain [ServerSocket]). The client sends requests as JSON text frames
 * (`type` "request", `source` "text", "scroll" or "reset", `request_id`, `prompt`); a text or
 * scroll request is answered with [jobs] jobs of that request, each reported as the feed's JSON
 * messages at half way and finished (`percentage_complete` 50 then 100, job id
 * `<request_id>-job<n>`, the prompt revised as its first sentence, the finished job's image id
 * `<request_id>-image<n>`), the finished one followed by its image as a blob message (a small PNG in
 * base64, of one colour taken from the prompt and the job's number). A text request without a
 * prompt is answered as moderated. A reset forgets the prompts of earlier requests.
 *
 * [start] returns the socket's address and publishes it as the system property
 * `grom.imagine.url`, which the app's image-feed socket connects to instead of its host.
 */
class ImagineSocketStandIn(private val jobs: Int = 4) : Closeable {
    private val workers: ExecutorService = Executors.newCachedThreadPool { r -> Thread(r, "imagine-stand-in").apply { isDaemon = true } }
    private var serverSocket: ServerSocket? = null
    private val clients = CopyOnWriteArrayList<Socket>()

    /** The prompt of each request answered, so a scroll for more of it is answered with the same prompt. */
    private val prompts = ConcurrentHashMap<String, String>()

    /** The text frames received, in order. */
    val received: MutableList<String> = CopyOnWriteArrayList()

    fun start(): String {
        val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        serverSocket = socket
        workers.execute {
            while (!socket.isClosed) {
                val client = try { socket.accept() } catch (e: IOException) { break }
                clients += client
                workers.execute { serve(client) }
            }
        }
        val url = "ws://${socket.inetAddress.hostAddress}:${socket.localPort}/ws/imagine/listen"
        System.setProperty(URL_PROPERTY, url)
        return url
    }

    private fun serve(socket: Socket) {
        try {
            socket.use {
                val input = DataInputStream(BufferedInputStream(socket.getInputStream()))
                val output = socket.getOutputStream()
                if (!handshake(input, output)) return
                val message = StringBuilder()
                while (true) {
                    val first = input.read()
                    if (first < 0) return
                    val opcode = first and 0x0f
                    val payload = readPayload(input)
                    when (opcode) {
                        0x0, 0x1 -> {
                            message.append(String(payload, Charsets.UTF_8))
                            if (first and 0x80 != 0) {
                                val text = message.toString()
                                message.setLength(0)
                                received += text
                                answer(text) { reply -> send(output, 0x1, reply.toByteArray(Charsets.UTF_8)) }
                            }
                        }
                        0x8 -> {
                            // Close: echo the client's status code, then end the connection.
                            send(output, 0x8, payload.copyOf(minOf(payload.size, 2)))
                            return
                        }
                        0x9 -> send(output, 0xA, payload)
                    }
                }
            }
        } catch (e: IOException) {
            // The client went away.
        } finally {
            clients -= socket
        }
    }

    /** Reads the HTTP upgrade request and accepts it; false when it is not a WebSocket upgrade. */
    private fun handshake(input: InputStream, output: OutputStream): Boolean {
        val headers = HashMap<String, String>()
        while (true) {
            val line = readLine(input) ?: return false
            if (line.isEmpty()) break
            val colon = line.indexOf(':')
            if (colon > 0) headers[line.substring(0, colon).trim().lowercase()] = line.substring(colon + 1).trim()
        }
        val key = headers["sec-websocket-key"]
        if (key == null) {
            output.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray(Charsets.US_ASCII))
            output.flush()
            return false
        }
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + WEBSOCKET_GUID).toByteArray(Charsets.US_ASCII)),
        )
        output.write(
            "HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n"
                .toByteArray(Charsets.US_ASCII),
        )
        output.flush()
        return true
    }

    private fun readLine(input: InputStream): String? {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return null
            if (c == '\n'.code) return line.toString().removeSuffix("\r")
            line.append(c.toChar())
        }
    }

    /** Reads a frame's length, mask and payload (the first byte already read) and unmasks the payload. */
    private fun readPayload(input: DataInputStream): ByteArray {
        val second = input.readUnsignedByte()
        val length = when (val short = second and 0x7f) {
            126 -> input.readUnsignedShort().toLong()
            127 -> input.readLong()
            else -> short.toLong()
        }
        val mask = if (second and 0x80 != 0) ByteArray(4).also { input.readFully(it) } else null
        val payload = ByteArray(length.toInt())
        input.readFully(payload)
        if (mask != null) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
        return payload
    }

    private fun send(output: OutputStream, opcode: Int, payload: ByteArray) {
        synchronized(output) {
            output.write(0x80 or opcode)
            when {
                payload.size < 126 -> output.write(payload.size)
                payload.size <= 0xffff -> {
                    output.write(126)
                    output.write(payload.size shr 8)
                    output.write(payload.size and 0xff)
                }
                else -> {
                    output.write(127)
                    for (shift in 56 downTo 0 step 8) output.write((payload.size.toLong() shr shift).toInt() and 0xff)
                }
            }
            output.write(payload)
            output.flush()
        }
    }

    /** Answers one request of the feed through [reply]. */
    private fun answer(text: String, reply: (String) -> Unit) {
        val request = try { Json.parseToJsonElement(text).jsonObject } catch (e: IllegalArgumentException) { return }
        if (request.string("type") != "request") return
        val requestId = request.string("request_id")
        when (request.string("source")) {
            "reset" -> prompts.clear()
            "text" -> {
                if (requestId == null) return
                val prompt = request.string("prompt").orEmpty()
                if (prompt.isBlank()) {
                    reply(job(requestId, "$requestId-job1", prompt, 100.0, moderated = true, imageId = null).toString())
                    return
                }
                prompts[requestId] = prompt
                answerJobs(requestId, prompt, first = 1, reply)
            }
            "scroll" -> {
                if (requestId == null) return
                val prompt = request.string("prompt") ?: prompts.values.lastOrNull() ?: return
                prompts[requestId] = prompt
                answerJobs(requestId, prompt, first = 1, reply)
            }
        }
    }

    private fun answerJobs(requestId: String, prompt: String, first: Int, reply: (String) -> Unit) {
        val jobIds = (first until first + jobs).map { "$requestId-job$it" }
        for (jobId in jobIds) reply(job(requestId, jobId, prompt, 50.0, moderated = false, imageId = null).toString())
        for ((index, jobId) in jobIds.withIndex()) {
            val finished = job(requestId, jobId, prompt, 100.0, moderated = false, imageId = "$requestId-image${first + index}")
            reply(finished.toString())
            // Then the finished image's data, as the job's blob message.
            reply(JsonObject(finished + mapOf("type" to JsonPrimitive("blob"), "blob" to JsonPrimitive(image(prompt, first + index)))).toString())
        }
    }

    /** A 30×40 PNG in base64, all of one colour: its hue taken from [prompt], turned on by each [number]. */
    private fun image(prompt: String, number: Int): String {
        val hue = (prompt.hashCode() and 0xffff) / 65536f + number * 0.618f
        val image = BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, 30, 40, IntArray(30 * 40) { Color.HSBtoRGB(hue, 0.7f, 0.9f) }, 0, 30)
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return Base64.getEncoder().encodeToString(png)
    }

    private fun job(requestId: String, jobId: String, prompt: String, progress: Double, moderated: Boolean, imageId: String?): JsonObject =
        buildJsonObject {
            put("type", "json")
            put("percentage_complete", progress)
            put("prompt", revise(prompt))
            put("full_prompt", prompt)
            put("job_id", jobId)
            put("request_id", requestId)
            put("section_id", JsonNull)
            put("is_alteration", false)
            put("moderated", moderated)
            put("current_status", if (moderated) "moderated" else if (progress >= 100.0) "completed" else "generating")
            if (imageId != null) put("image_id", imageId) else put("image_id", JsonNull)
            put("model_name", "stand-in")
        }

    /** The prompt as revised: its first sentence, trimmed, starting with a capital. */
    private fun revise(prompt: String): String =
        prompt.trim().substringBefore(". ").replaceFirstChar { it.uppercaseChar() }

    private fun JsonObject.string(key: String): String? =
        (get(key) as? kotlinx.serialization.json.JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    override fun close() {
        serverSocket?.close()
        for (client in clients) try { client.close() } catch (e: IOException) { }
        workers.shutdownNow()
        System.clearProperty(URL_PROPERTY)
    }

    companion object {
        /** The system property the socket's address is published under. */
        const val URL_PROPERTY = "grom.imagine.url"

        private const val WEBSOCKET_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
    }
}
