/*
 * Gives Stoppable callers an object whose stop call has no effect.
 */
package app.compose.wrappers;

import lifecycle.Stoppable;

// No-op implementation.
public final class EmptyCallback implements Stoppable {

    @Override
    public final void stop() {
    }
}
