/*
 * Holds two shared H4.j instances, each wrapping one ComposeSlotLambda singleton under its own
 * integer key.
 */
package age.verification.ui;

public abstract class ComposableSingletons {
    public static final H4.j lambda$307004349 = new H4.j(307004349, ComposeSlotLambda.INSTANCE, false);
    public static final H4.j lambda$25638789 = new H4.j(-25638789, ComposeSlotLambda.INSTANCE1, false);
}
