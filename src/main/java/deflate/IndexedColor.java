package deflate;

import vi.n_2;

public final class IndexedColor {

    public final int queryIndex;


    public final n_2 modify;

    /**
     * Stores palette as queryIndex and forces as modify, unchanged.
     */
    public IndexedColor(int palette, n_2 forces) {
        super();
        this.queryIndex = palette;
        this.modify = forces;
    }
}
