// Stand-in for androidx.media3.common.MediaItem (Media3, not served): what a player plays, by id and uri.
package androidx.media3.common

import android.net.Uri

class MediaItem private constructor(
    val mediaId: String,
    val localConfiguration: LocalConfiguration?,
) {
    class LocalConfiguration(val uri: Uri, val mimeType: String?)

    class Builder {
        private var mediaId: String? = null
        private var uri: Uri? = null
        private var mimeType: String? = null

        fun setMediaId(mediaId: String): Builder = apply { this.mediaId = mediaId }

        fun setUri(uri: String?): Builder = apply { this.uri = uri?.let(Uri::parse) }

        fun setUri(uri: Uri?): Builder = apply { this.uri = uri }

        fun setMimeType(mimeType: String?): Builder = apply { this.mimeType = mimeType }

        fun build(): MediaItem = MediaItem(mediaId ?: DEFAULT_MEDIA_ID, uri?.let { LocalConfiguration(it, mimeType) })
    }

    /**
     * Only mediaId and uri are compared, so the MIME type is ignored; Media3's MediaItem also
     * compares MIME type, metadata and other configuration.
     */
    override fun equals(other: Any?): Boolean =
        other is MediaItem && other.mediaId == mediaId && other.localConfiguration?.uri == localConfiguration?.uri

    override fun hashCode(): Int = mediaId.hashCode() * 31 + (localConfiguration?.uri?.hashCode() ?: 0)

    companion object {
        const val DEFAULT_MEDIA_ID: String = ""

        @JvmStatic
        fun fromUri(uri: String): MediaItem = Builder().setUri(uri).build()

        @JvmStatic
        fun fromUri(uri: Uri): MediaItem = Builder().setUri(uri).build()
    }
}
