package analytics

import app.core2.ChildPageLambda
import com.google.android.gms.internal.measurement.O1
import kotlinx.coroutines.runBlocking
import okhttp3.Request

/**
 * Sets each "Name: value" line of [headers] on the request, replacing a header of that name; a
 * credentials header provider ([ChildPageLambda]) adds the sign-in headers of its store's current
 * credentials (none when signed out), waiting for the store's first load.
 */
fun Request.Builder.putAllHeaders(headers: Set<Any>): Request.Builder {
    for (entry in headers) {
        if (entry is ChildPageLambda) {
            val credentials = runBlocking { O1.e0(entry.source) }
            for ((name, value) in credentials?.headers() ?: emptyMap()) header(name, value)
            continue
        }
        val line = entry as String
        val colon = line.indexOf(':')
        require(colon > 0) { "Unexpected header: $line" }
        header(line.substring(0, colon).trim(), line.substring(colon + 1).trim())
    }
    return this
}
