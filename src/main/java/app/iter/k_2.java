package app.iter;

/**
 * Adds no behaviour; the node and path go straight to the superclass.
 */
public final class k_2 extends d_2 {
    public k_2(l node, m_2[] path) {
        super(node, path);
    }
}
