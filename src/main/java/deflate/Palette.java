package deflate;

import okio.ByteString;

public abstract class Palette {

    public static final ByteString defaultColor;

    static {
        // Reading ByteString.EMPTY forces ByteString to initialize before defaultColor is built.
        ByteString ignored = ByteString.EMPTY;
        defaultColor = ByteString.decodeHex("000000ffff");
    }
}
