package deflate;

import vi.n_2;

public final class ColorEntry {

    public final int schedulerIndex;


    public final n_2 apply;

    /**
     * Stores palette as schedulerIndex and forces as apply, unchanged.
     */
    public ColorEntry(int palette, n_2 forces) {
        super();
        this.schedulerIndex = palette;
        this.apply = forces;
    }
}
