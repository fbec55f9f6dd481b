package analytics

import okhttp3.Request

/** Sets each "Name: value" line of [headers] on the request, replacing a header of that name. */
fun Request.Builder.putAllHeaders(headers: Set<String>): Request.Builder {
    for (line in headers) {
        val colon = line.indexOf(':')
        require(colon > 0) { "Unexpected header: $line" }
        header(line.substring(0, colon).trim(), line.substring(colon + 1).trim())
    }
    return this
}
