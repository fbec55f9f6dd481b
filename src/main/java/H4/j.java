// Compose runtime's ComposableLambdaImpl under its minified name; k is the invoke that takes six
// parameters, the composer and the changed flags.
package H4;

public class j extends composable.ComposableLambda {
    public j(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }

    public final Object k(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object composer, Object changed) {
        return invoke(p1, p2, p3, p4, p5, p6, composer, changed);
    }
}
