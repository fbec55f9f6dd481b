/*
 * Wraps a raw okio sink so that small writes are buffered.
 */
package app.io

import okio.BufferedSink
import okio.Sink
import okio.buffer

/** Buffered okio streams. */
object SourceFactory {
    fun buffer(sink: Sink): BufferedSink = sink.buffer()
}
