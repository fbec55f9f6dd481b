package app.modifiers

import java.io.Closeable

/** A readable source held open until [close]: its bytes are read through [source]. */
class SourceHandle(private val raw: okio.Source) : Closeable {
    val source: Reader = Reader()

    inner class Reader {
        /** Reads everything left into [buffer]. */
        fun readInto(buffer: okio.Buffer) {
            buffer.writeAll(raw)
        }
    }

    override fun close() = raw.close()
}
