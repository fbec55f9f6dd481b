package exif

import android.media.ExifInterface
import java.io.InputStream

/** Reads the Exif tags of the image in [stream] (the stream is read, not closed). */
class ImageHeaderReader(stream: InputStream) {
    private val exif = ExifInterface(stream)

    /** The integer value of [tag], or [default] when the image doesn't have it. */
    fun readInt(default: Int, tag: String): Int = exif.getAttributeInt(tag, default)
}
