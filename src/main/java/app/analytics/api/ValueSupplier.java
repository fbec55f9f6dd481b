/*
 * Declares a single no-argument method that returns an untyped value.
 */
package app.analytics.api;

public interface ValueSupplier {
    Object supply();
}
