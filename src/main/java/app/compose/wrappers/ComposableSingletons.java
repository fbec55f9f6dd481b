/*
 * Holds one static value, built once at class initialisation, from StatusIconContent.INSTANCE.
 */
package app.compose.wrappers;

import H4.j;

public abstract class ComposableSingletons {
    public static final j singletonLambda =
            new j(
                    1201503880,
                    StatusIconContent.INSTANCE, false);
}
