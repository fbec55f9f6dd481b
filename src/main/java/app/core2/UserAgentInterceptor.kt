package app.core2

import analytics.putAllHeaders
import app.init.ServiceLocator
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

class UserAgentInterceptor(private val config: ServiceLocator, private val headers: Set<Any>) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = config.secondLazy.value
        val request = chain.request()
        val builder = request.newBuilder()

        // Session creation and auth URL requests do not get the extra headers
        val requestUrl = request.url.toString()
        // The match is a case-sensitive substring test on the whole URL, query string included.
        val shouldAddCustomHeaders = !(requestUrl.contains("CreateSession", ignoreCase = false)
                || requestUrl.contains("GetAuthUrl", ignoreCase = false))

        // For all requests, set User-Agent
        builder.header("User-Agent", userAgent)
        // Generate a unique request id for all requests
        val requestId = UUID.randomUUID()
        builder.header("x-xai-request-id", requestId.toString())

        if (shouldAddCustomHeaders) {
            // These headers are added after User-Agent and the request id.
            builder.putAllHeaders(headers)
        }

        val response = chain.proceed(builder.build())
        return response.newBuilder().build()
    }
}
