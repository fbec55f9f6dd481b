// Stand-in for coil3.request.ImageRequest (Coil 3's Android build is not served): what to load (data, e.g. a uri) and at what size.
package coil3.request

import android.content.Context

class ImageRequest private constructor(
    val context: Context,
    val data: Any?,
    val sizePx: Int?,
) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        private var sizePx: Int? = null

        fun data(data: Any?): Builder = apply { this.data = data }

        fun size(size: Int): Builder = apply { this.sizePx = size }

        fun build(): ImageRequest = ImageRequest(context, data, sizePx)
    }
}
