package encoding

import okio.ByteString
import okio.ByteString.Companion.toByteString as okioByteString

/** A copy of these bytes as an immutable okio ByteString. */
fun ByteArray.toByteString(): ByteString = okioByteString()
