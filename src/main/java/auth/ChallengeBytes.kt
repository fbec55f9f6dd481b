package auth

import okio.ByteString

/** The bytes themselves (a copy), as signing and hashing take them. */
internal fun ByteString.value(): ByteArray = toByteArray()

/** The bytes as the text the session headers carry (base64). */
internal fun ByteString.encode(): String = base64()
