/*
 * Base for the named sizes; dp is set once at construction.
 */
package app.layout.attribution;

public abstract class SizeDp {

    public final float dp;

    public SizeDp(float f) {
        this.dp = f;
    }
}
