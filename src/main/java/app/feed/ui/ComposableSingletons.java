/*
 * Holds one shared composable lambda wrapping PreviewContentLambda's single instance, built once
 * when the class loads.
 */
package app.feed.ui;

import composable.ComposableLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambda = new ComposableLambda(-1117918346, PreviewContentLambda.INSTANCE, false);
}
