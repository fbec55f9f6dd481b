package deflate;

import java.io.Closeable;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import C8.g_2;
import vi.b_2;
import vi.k_2;
import vi.w_2;

public final class ZlibStream implements Closeable {

    public final int kind;

    public final Object entityKey;

    public final Closeable buffer;

    public final boolean shouldYield;

    public final k_2 data;


    /**
     * Kind 1 builds an inflating stream; every other kind builds a deflating one, each writing
     * into a fresh k_2.
     */
    public ZlibStream(boolean shouldYield, int kind) {
        this.kind = kind;

        if (kind == 1) {
            // inflate
            this.shouldYield = shouldYield;
            this.data = new k_2();

            // The true flag selects raw deflate data, with no zlib header or checksum.
            this.entityKey = new Inflater(true);
            this.buffer = new w_2(b_2.c(this.data), (Inflater) this.entityKey);
        } else {
            // deflate
            this.shouldYield = shouldYield;
            this.data = new k_2();

            // Level -1 is the default compression level; true again means raw output without zlib
            // wrapping.
            this.entityKey = new Deflater(-1, true);
            this.buffer = new g_2(b_2.b(this.data), (Deflater) this.entityKey, 2);
        }
    }

    @Override
    public final void close() {
        // Only kind 0 is closed as the deflating g_2; any other kind is cast to the inflating w_2.
        if (this.kind != 0) {
            // inflate
            ((w_2) this.buffer).close();
            return;
        }

        // deflate
        ((g_2) this.buffer).close();
    }

}
