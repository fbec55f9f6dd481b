package urls

import java.net.URI

/** The host that serves generated media; the server sends paths relative to it. */
object AssetHost {
    @Volatile
    @JvmStatic
    var baseUri: URI = URI("https://assets.localhost/")
}
