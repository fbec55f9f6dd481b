package app.session

import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/** Plain HTTP downloads for the app's own use (files to share or save). Calls block; run them off the main thread. */
class HttpClient(private val client: OkHttpClient = OkHttpClient()) {
    /** The body of a successful answer to [request]; an IOException for any other answer. */
    fun fetchBytes(request: Request): ByteArray =
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${request.url}")
            response.body.bytes()
        }
}
