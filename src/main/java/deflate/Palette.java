package deflate;

import vi.n_2;

public abstract class Palette {

    public static final n_2 defaultColor;

    static {
        // Reading n_2.E0 forces n_2 to initialize before defaultColor is built.
        n_2 ignored = n_2.E0;
        defaultColor = je.c_2.f("000000ffff");
    }
}
