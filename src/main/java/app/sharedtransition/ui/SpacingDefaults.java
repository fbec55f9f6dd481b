/*
 * Holds a single float constant, hairline, equal to 1.
 */
package app.sharedtransition.ui;

public abstract class SpacingDefaults {
    public static final float hairline = 1;
}
