package app.codec

import java.util.Base64

/** Base64 as the image-generation answers carry data. */
object Base64Codec {
    /** The bytes [text] encodes (surrounding blanks ignored), or null when it is not base64. */
    fun decode(text: String): ByteArray? = try {
        Base64.getDecoder().decode(text.trim())
    } catch (e: IllegalArgumentException) {
        null
    }
}
