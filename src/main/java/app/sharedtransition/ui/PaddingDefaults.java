/*
 * Three float spacing constants, 12, 8 and 4, from largest to smallest.
 */
package app.sharedtransition.ui;

public abstract class PaddingDefaults {
    public static final float large = 12;
    public static final float medium = 8;
    public static final float tiny = 4;
}
