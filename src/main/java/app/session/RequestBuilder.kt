package app.session

import app.core2.ChildPageLambda
import com.google.android.gms.internal.measurement.O1
import okhttp3.Request

/** Builds the GET request of an [HttpClient] download. */
class RequestBuilder {
    private val builder = Request.Builder()

    fun url(url: String): RequestBuilder = apply { builder.url(url) }

    fun header(name: String, value: String): RequestBuilder = apply { builder.header(name, value) }

    fun build(): Request = builder.build()
}

/**
 * Adds the sign-in headers of every provider's current credentials; a provider without
 * credentials adds none, and a later provider's header replaces an earlier one of the same name.
 */
suspend fun RequestBuilder.applyHeaders(providers: Set<ChildPageLambda>) {
    for (provider in providers) {
        val headers = O1.e0(provider.source)?.headers() ?: emptyMap()
        for ((name, value) in headers) header(name, value)
    }
}
