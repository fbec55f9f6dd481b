/*
 * Holds an int and a ByteString as public final fields, each set once by the constructor.
 */
package deflate;

import okio.ByteString;

public final class ColorEntry {

    public final int schedulerIndex;


    public final ByteString apply;

    public ColorEntry(int palette, ByteString forces) {
        super();
        this.schedulerIndex = palette;
        this.apply = forces;
    }
}
