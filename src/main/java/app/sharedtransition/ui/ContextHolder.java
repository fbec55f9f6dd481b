/*
 * Wraps the ComposableLambda passed at construction in a public final field that is set once and
 * never reassigned.
 */
package app.sharedtransition.ui;

import composable.ComposableLambda;

import com.arkivanov.decompose.ComponentContext;

public final class ContextHolder {
    public final ComposableLambda stateHolder;

    public ContextHolder(ComponentContext componentContext, ComposableLambda stateHolder) {
        this.stateHolder = stateHolder;
    }
}
