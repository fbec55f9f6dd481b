package app.coroutines

import java.io.InputStream

/** Reads a stored value from a file's stream; [defaultValue] stands in when there is no file. */
interface StreamSerializer {
    val defaultValue: Any?

    suspend fun readFrom(input: InputStream): Any?
}
