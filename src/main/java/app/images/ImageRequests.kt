package app.images

import coil3.request.ImageRequest

/** Image requests of the chat's painters. */
object ImageRequests {
    /** A request of [context] with no data yet (the painter is given its address when drawn). */
    @JvmStatic
    fun fromContext(context: android.content.Context): ImageRequest = ImageRequest.Builder(context).build()
}
