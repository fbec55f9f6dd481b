/*
 * Builds a ComposableLambda once, when the class is loaded, wrapping the shared item-content
 * lambda, and exposes it through a static field.
 */
package app.content;

import app.lambdas.ComposableLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda composableLambda;

    static {
        ItemContentLambda itemContent = ItemContentLambda.instance;
        composableLambda = new ComposableLambda(-583276200, itemContent, false);
        SharedTransitionPreview function2SharedTransitionPreview = SharedTransitionPreview.INSTANCE;
        new ComposableLambda(-78646540, function2SharedTransitionPreview, false);
    }
}
