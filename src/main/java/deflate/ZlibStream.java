package deflate;

import java.io.Closeable;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import okio.Buffer;
import okio.DeflaterSink;
import okio.InflaterSource;
import okio.Okio;

public final class ZlibStream implements Closeable {

    public final int kind;

    public final Object entityKey;

    public final Closeable buffer;

    public final boolean shouldYield;

    public final Buffer data;


    /**
     * Kind 1 builds an inflating stream; every other kind builds a deflating one, each writing
     * into a fresh Buffer.
     */
    public ZlibStream(boolean shouldYield, int kind) {
        this.kind = kind;

        if (kind == 1) {
            // inflate
            this.shouldYield = shouldYield;
            this.data = new Buffer();

            // The true flag selects raw deflate data, with no zlib header or checksum.
            this.entityKey = new Inflater(true);
            this.buffer = new InflaterSource(Okio.buffer((okio.Source) this.data), (Inflater) this.entityKey);
        } else {
            // deflate
            this.shouldYield = shouldYield;
            this.data = new Buffer();

            // Level -1 is the default compression level; true again means raw output without zlib
            // wrapping.
            this.entityKey = new Deflater(-1, true);
            this.buffer = new DeflaterSink((okio.Sink) this.data, (Deflater) this.entityKey);
        }
    }

    @Override
    public final void close() throws java.io.IOException {
        // Only kind 0 is closed as the deflating DeflaterSink; any other kind is cast to the inflating
        // InflaterSource.
        if (this.kind != 0) {
            // inflate
            ((InflaterSource) this.buffer).close();
            return;
        }

        // deflate
        ((DeflaterSink) this.buffer).close();
    }

}
