/*
 * Pairs an int with a ByteString in public final fields that only the constructor assigns.
 */
package deflate;

import okio.ByteString;

public final class IndexedColor {

    public final int queryIndex;


    public final ByteString modify;

    public IndexedColor(int palette, ByteString forces) {
        super();
        this.queryIndex = palette;
        this.modify = forces;
    }
}
