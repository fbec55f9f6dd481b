/*
 * Icon is an immutable value pairing a drawable resource id with an autoMirror flag, where
 * equality and hashing use both fields.
 */
package ui.icons;

public final class Icon {
    public final int drawableRes;
    public final boolean autoMirror;

    public Icon(int drawableRes, boolean autoMirror) {
        this.drawableRes = drawableRes;
        this.autoMirror = autoMirror;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Icon)) {
            return false;
        }
        Icon icon = (Icon) other;
        if (this.drawableRes != icon.drawableRes) {
            return false;
        }
        return this.autoMirror == icon.autoMirror;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so drawableRes 1 with
        // autoMirror false hashes to 1*31 + 1237 = 1268, and the same id with true hashes to 1262.
        return Boolean.hashCode(this.autoMirror) + (Integer.hashCode(this.drawableRes) * 31);
    }

    @Override
    public final String toString() {
        return "Icon(drawableRes=" + this.drawableRes + ", autoMirror=" + this.autoMirror + ")";
    }
}
