package app.remoteconfig.network

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The data gateway's config call: a GET of `config` under [baseUrl] through [client], the
 * gateway's HTTP client, whose header interceptor adds the session's user and app headers. A
 * response other than 2xx fails the call with an [IOException].
 */
class EntitySpan(private val client: OkHttpClient, private val baseUrl: HttpUrl) {
    suspend fun fetch(): ConfigResponse = runInterruptible(Dispatchers.IO) {
        val request = Request.Builder().url(baseUrl.resolve("config")!!).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Config request failed with HTTP ${response.code}")
            ConfigResponse(response.body.string())
        }
    }
}

/** The body of a config response: the JSON payload that the config store keeps as it came. */
class ConfigResponse(private val body: String) {
    fun payload(): String = body
}
