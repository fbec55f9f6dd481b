// Compose runtime's ComposableLambdaImpl, as H4's Java code names it.
package H4;

public class ComposableLambda extends j {
    public ComposableLambda(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
