package app.iter;

/**
 * Adds no behaviour; the builder and path go straight to the superclass.
 */
public final class i_2 extends f_2 {
    public i_2(e_2 builder, m_2[] path) {
        super(builder, path);
    }
}
